package app.core.AdSettings2.feature.common;

import com.telsalix.cameraorpcts.R;

/**
 * Integers of the collage page.
 */
public final class Integers {
    public static final int max_pictures_count = R.integer.max_pictures_count;

    private Integers() {
    }
}
