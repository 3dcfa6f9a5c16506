package feedsdk.app.ads.flow.ui;

import com.telsalix.cameraorpcts.R;

/**
 * Texts of the feed ad card.
 */
public final class AdStringIds {
    public static final int ad_more = R.string.ad_more;

    private AdStringIds() {
    }
}
