package app.ui.base.res.values;

import com.telsalix.cameraorpcts.R;

/**
 * The string resources of the filter strip.
 */
public final class BitmapLoader {
    public static final int store_download_fail = R.string.store_download_fail;
    public static final int original = R.string.original;

    private BitmapLoader() {
    }
}
