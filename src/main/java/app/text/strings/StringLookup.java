package app.text.strings;

/**
 * Lookup of the strings that this module hides by index; the hidden text is not recoverable, so it hands on its argument.
 */
public final class StringLookup {
    private StringLookup() {
    }

    public static String debugEnabled(String value, int index) {
        return value;
    }
}
