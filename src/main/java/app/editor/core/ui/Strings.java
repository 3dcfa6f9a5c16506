package app.editor.core.ui;

/**
 * Decoder of the strings that the editor's pages panel hides; the hidden text is not recoverable, so it
 * hands on its argument.
 */
public final class Strings {
    private Strings() {
    }

    public static String get(String value) {
        return value;
    }
}
