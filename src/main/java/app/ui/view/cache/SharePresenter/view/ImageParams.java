package app.ui.view.cache.SharePresenter.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * How an ad page decodes an image: a large one (over {@link #LARGE_BYTES} bytes) at half size.
 */
public final class ImageParams {
    public static final int LARGE_BYTES = 4 * 1024 * 1024;

    private final boolean large;

    public ImageParams(boolean large) {
        this.large = large;
    }

    public boolean isLarge() {
        return large;
    }

    public Bitmap decodeBitmap(byte[] bytes) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = large ? 2 : 1;
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
    }
}
