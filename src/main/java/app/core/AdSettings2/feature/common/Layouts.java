package app.core.AdSettings2.feature.common;

import com.telsalix.cameraorpcts.R;

/**
 * Layouts of the collage page.
 */
public final class Layouts {
    public static final int activity_puzzle = R.layout.activity_puzzle;

    private Layouts() {
    }
}
