package app.ads.dismiss;

import android.app.Activity;
import android.graphics.Bitmap;

/**
 * Where the full-screen ad pages get their background: the user's photo and its blur.
 */
public interface BitmapProvider {
    /** The photo at {@code path}, no larger than the page needs; null when it cannot be read. */
    Bitmap loadBitmap(Activity activity, String path);

    /** A blurred copy of {@code bitmap}; null for none. */
    Bitmap blur(Activity activity, Bitmap bitmap, int radius);
}
