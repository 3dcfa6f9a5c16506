// Stand-in for kotlin.text.StringsKt.contains$default / split$default (kotlin-stdlib; synthetic, so javac cannot
// call them): mask bit 2 defaults ignoreCase to false, bit 4 the limit to 0.
package common.strings;

import java.util.List;

import kotlin.text.StringsKt;

public final class ItemCatalog {
    private ItemCatalog() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask,
            Object marker) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) != 0 ? 0 : limit);
    }
}
