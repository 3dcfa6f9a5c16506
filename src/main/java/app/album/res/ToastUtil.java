/*
 * Holds the album picker's drawable resource ids as constants copied from the app's R class.
 */
package app.album.res;

import com.telsalix.cameraorpcts.R;

/**
 * Drawables of the album picker.
 */
public final class ToastUtil {
    public static final int ic_album_arrow_down = R.drawable.ic_album_arrow_down;
    public static final int ic_album_arrow_up = R.drawable.ic_album_arrow_up;

    private ToastUtil() {
    }
}
