/*
 * Re-exports the generated R.id values of the small feed ad card's views into this package, one
 * constant per view, each named after the resource id it copies.
 */
package app.module.shared.ads.feed;

import com.telsalix.cameraorpcts.R;

/**
 * View ids of the small feed ad card.
 */
public final class AdViewIds {
    /**
     * Each value is the R.id constant of the same name, read once when the class loads.
     */
    public static final int iv_delete = R.id.iv_delete;
    public static final int card_title = R.id.card_title;
    public static final int card_content = R.id.card_content;
    public static final int top_layout = R.id.top_layout;
    public static final int pop_ad_root = R.id.pop_ad_root;
    public static final int card_footer_btn = R.id.card_footer_btn;
    public static final int constraintLayout_true = R.id.constraintLayout_true;
    public static final int constraintLayout_placeholder = R.id.constraintLayout_placeholder;
    public static final int card_content_bg = R.id.card_content_bg;
    public static final int ad_choice_container = R.id.ad_choice_container;
    public static final int rl_ad_icon = R.id.rl_ad_icon;
    public static final int frame_container = R.id.frame_container;

    /**
     * The private constructor keeps this a constants holder that is never instantiated.
     */
    private AdViewIds() {
    }
}
