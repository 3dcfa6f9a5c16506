/*
 * Copies two string resource ids from the app's R.string class into constants for the collage
 * page.
 */
package app.core.AdSettings2.feature.common;

import com.telsalix.cameraorpcts.R;

/**
 * Strings of the collage page.
 */
public final class Strings {
    public static final int select_tip = R.string.select_tip;
    public static final int already_reached_limit = R.string.already_reached_limit;

    private Strings() {
    }
}
