/*
 * Gives the big ad card's two layout resources, a plain one and a vertical one, as constants of
 * this package.
 */
package app.module.common.feature.ad;

import com.telsalix.cameraorpcts.R;

/**
 * Layouts of the big ad card.
 */
public final class AdLayoutIds {
    public static final int ad_big_ad_item = R.layout.ad_big_ad_item;
    public static final int ad_big_ad_item_vertical = R.layout.ad_big_ad_item_vertical;

    private AdLayoutIds() {
    }
}
