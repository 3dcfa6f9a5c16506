package net.text.format;

/** Fills a format's placeholder with a value. */
public final class TextFormatter {
    private TextFormatter() {
    }

    public static String format(String format, String value) {
        return String.format(format, value);
    }
}
