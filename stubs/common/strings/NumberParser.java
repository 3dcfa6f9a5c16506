// Stand-in for kotlin.text.StringsKt.toLongOrNull (kotlin-stdlib) under the name the code uses.
package common.strings;

import kotlin.text.StringsKt;

public final class NumberParser {
    private NumberParser() {
    }

    public static Long parseLong(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
