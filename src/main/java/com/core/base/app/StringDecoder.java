package com.core.base.app;

/**
 * Decoder of the strings that the camera hides (the hidden text is not recoverable, so it hands on its
 * argument), and the camera controller's listeners.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String value) {
        return value;
    }

    /** Hears a capture: when it starts, and the JPEG data. */
    public interface PictureListener {
        void onPictureTaken(byte[] data);

        void onCaptureStart();
    }

    /** Hears the camera: opened, and ready to focus. */
    public interface AdSettings2 {
        void onReady();

        void onFocus();
    }
}
