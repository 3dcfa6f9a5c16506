// Stand-in for kotlin.text.StringsKt.toLongOrNull (kotlin-stdlib) under the name the code uses.
package util.text;

import kotlin.text.StringsKt;

public final class NumberParser {
    private NumberParser() {
    }

    public static Long toLong(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
