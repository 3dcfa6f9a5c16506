package app.module.shared.ads.feed;

import com.telsalix.cameraorpcts.R;

/**
 * Backgrounds of the small feed ad card.
 */
public final class AdDrawableIds {
    public static final int rectangle_f2f2f2_8dp = R.drawable.rectangle_f2f2f2_8dp;

    private AdDrawableIds() {
    }
}
