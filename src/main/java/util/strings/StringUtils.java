package util.strings;

/**
 * String checks of the storage helpers.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** True when {@code text} is null, empty or only white space. */
    public static boolean isBlank(CharSequence text) {
        if (text == null) {
            return true;
        }
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
