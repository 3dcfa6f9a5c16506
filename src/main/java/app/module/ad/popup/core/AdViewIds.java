/*
 * Gives the popup ad card's view id resources as constants of this package, so its code can name
 * them without the app's R class.
 */
package app.module.ad.popup.core;

import com.telsalix.cameraorpcts.R;

/**
 * View ids of the popup ad card.
 */
public final class AdViewIds {
    public static final int pop_ad_root = R.id.pop_ad_root;
    public static final int card_content = R.id.card_content;
    public static final int card_content_bg = R.id.card_content_bg;
    public static final int card_footer_btn = R.id.card_footer_btn;
    public static final int banner_ad_container = R.id.banner_ad_container;
    public static final int iv_delete = R.id.iv_delete;
    public static final int ad_choice = R.id.ad_choice;

    private AdViewIds() {
    }
}
