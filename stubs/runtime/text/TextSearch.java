// Stand-in for kotlin.text.StringsKt.lastIndexOf$default (kotlin-stdlib; synthetic, so javac cannot call it):
// mask bit 2 defaults startIndex to the last index, bit 4 ignoreCase to false.
package runtime.text;

import kotlin.text.StringsKt;

public final class TextSearch {
    private TextSearch() {
    }

    public static int indexOf(CharSequence text, String string, int startIndex, boolean ignoreCase, int mask,
            Object marker) {
        if ((mask & 2) != 0) {
            startIndex = StringsKt.getLastIndex(text);
        }
        if ((mask & 4) != 0) {
            ignoreCase = false;
        }
        return StringsKt.lastIndexOf(text, string, startIndex, ignoreCase);
    }
}
