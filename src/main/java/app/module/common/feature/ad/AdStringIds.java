package app.module.common.feature.ad;

import com.telsalix.cameraorpcts.R;

/**
 * Texts of the big ad card.
 */
public final class AdStringIds {
    public static final int ad_more = R.string.ad_more;

    private AdStringIds() {
    }
}
