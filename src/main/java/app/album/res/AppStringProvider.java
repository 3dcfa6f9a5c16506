/*
 * Holds the album picker's string resource ids as constants copied from the app's R class.
 */
package app.album.res;

import com.telsalix.cameraorpcts.R;

/**
 * Strings of the album picker.
 */
public final class AppStringProvider {
    public static final int album_recent = R.string.album_recent;
    public static final int album_loading = R.string.album_loading;

    private AppStringProvider() {
    }
}
