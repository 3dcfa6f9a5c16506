package app.module.ad.popup.core;

import com.telsalix.cameraorpcts.R;

/**
 * Layout of the popup ad card.
 */
public final class AdLayoutIds {
    public static final int ad_banner_ad_item = R.layout.ad_banner_ad_item;

    private AdLayoutIds() {
    }
}
