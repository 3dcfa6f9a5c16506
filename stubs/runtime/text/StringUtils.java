// Stand-in for kotlin.text.StringsKt.isBlank (kotlin-stdlib) under the name the code uses.
package runtime.text;

import kotlin.text.StringsKt;

public final class StringUtils {
    private StringUtils() {
    }

    public static boolean isBlank(CharSequence text) {
        return StringsKt.isBlank(text);
    }
}
