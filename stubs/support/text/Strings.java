// Stand-in for kotlin.text.StringsKt.contains / contains$default (kotlin-stdlib).
package support.text;

import kotlin.text.StringsKt;

public final class Strings {
    private Strings() {
    }

    // the shape of contains$default: bit 2 of mask means "ignoreCase not given"
    public static final boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object unused) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.contains(text, other, ignoreCase);
    }
}
