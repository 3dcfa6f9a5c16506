package common.core.base.util;

/**
 * Decoder of the strings that this module hides; the hidden text is not recoverable, so it hands on its argument.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }
}
