/*
 * Holds the album picker's animation resource ids as constants copied from the app's R class.
 */
package app.album.res;

import com.telsalix.cameraorpcts.R;

/**
 * Animations of the album picker.
 */
public final class AdSettings2 {
    public static final int slide_top_in = R.anim.slide_top_in;
    public static final int slide_top_out = R.anim.slide_top_out;

    private AdSettings2() {
    }
}
