/*
 * Gathers two drawable resource ids of the app's R class as constants for the feed ad card code.
 */
package feedsdk.app.ads.flow.ui;

import com.telsalix.cameraorpcts.R;

/**
 * Backgrounds of the feed ad card.
 */
public final class AdDrawableIds {
    public static final int rectangle_e3e3e3_8dp = R.drawable.rectangle_e3e3e3_8dp;
    public static final int ad_banner_view_button_background = R.drawable.ad_banner_view_button_background;

    private AdDrawableIds() {
    }
}
