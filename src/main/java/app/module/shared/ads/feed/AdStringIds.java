package app.module.shared.ads.feed;

import com.telsalix.cameraorpcts.R;

/**
 * Texts of the small feed ad card.
 */
public final class AdStringIds {
    public static final int ad_more = R.string.ad_more;

    private AdStringIds() {
    }
}
