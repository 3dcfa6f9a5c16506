package app.core.common.base;

/**
 * Hidden-string hook of this package. The encoded arguments were stripped from the code, so it
 * hands its argument back unchanged.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static final String decode(String value) {
        return value;
    }
}
