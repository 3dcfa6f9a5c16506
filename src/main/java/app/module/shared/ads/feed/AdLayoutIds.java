package app.module.shared.ads.feed;

import com.telsalix.cameraorpcts.R;

/**
 * Layout of the small feed ad card.
 */
public final class AdLayoutIds {
    public static final int ad_flow_small_ad_item_cn = R.layout.ad_flow_small_ad_item_cn;

    private AdLayoutIds() {
    }
}
