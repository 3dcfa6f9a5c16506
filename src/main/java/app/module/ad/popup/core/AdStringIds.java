package app.module.ad.popup.core;

import com.telsalix.cameraorpcts.R;

/**
 * Texts of the popup ad card.
 */
public final class AdStringIds {
    public static final int ad_more = R.string.ad_more;

    private AdStringIds() {
    }
}
