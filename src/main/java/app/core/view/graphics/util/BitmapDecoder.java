package app.core.view.graphics.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes image bytes no larger than needed.
 */
public final class BitmapDecoder {
    private BitmapDecoder() {
    }

    /**
     * Decodes {@code bytes} with the largest power-of-two sampling that keeps the image at least
     * {@code maxWidth} x {@code maxHeight} ({@code fit}), or at full size; null when they are no image.
     */
    public static Bitmap loadBitmap(byte[] bytes, int maxWidth, int maxHeight, boolean fit) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        if (fit && maxWidth > 0 && maxHeight > 0) {
            while (options.outWidth / (options.inSampleSize * 2) >= maxWidth
                    && options.outHeight / (options.inSampleSize * 2) >= maxHeight) {
                options.inSampleSize *= 2;
            }
        }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
