package app.module.common.feature.ad;

import com.telsalix.cameraorpcts.R;

/**
 * Backgrounds of the big ad card.
 */
public final class AdDrawableIds {
    public static final int rectangle_f2f2f2_8dp = R.drawable.rectangle_f2f2f2_8dp;

    private AdDrawableIds() {
    }
}
