package feedsdk.app.ads.flow.ui;

import com.telsalix.cameraorpcts.R;

/**
 * Layout of the feed ad card.
 */
public final class AdLayoutIds {
    public static final int ad_flow_ad_item = R.layout.ad_flow_ad_item;

    private AdLayoutIds() {
    }
}
