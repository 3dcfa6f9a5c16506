// Stand-in for the feed-ad SDK's native ad: the placeholder ad (title "Ad", a solid image, no text and no button text); binding
// puts its image into the card's media view and counts the taps on the click views.
package core.ext.common.lib.ad.widget;

import android.view.View;

import java.util.List;

import org.lorvaria.mediation.openapi.PlaceholderAd;

public final class FeedNativeAd {
    private final Object ad = PlaceholderAd.image();
    private int clicks;

    public Object getAd() {
        return ad;
    }

    public boolean isBanner() {
        return false;
    }

    public String getTitle() {
        return PlaceholderAd.TITLE;
    }

    public String getCallToAction() {
        return null;
    }

    public void registerViews(adlib.core.ads.binder.NativeAdConfig config, List<View> views) {
        PlaceholderAd.bind(config.root, config.mediaViewId, views, () -> clicks++);
    }

    public int getClicks() {
        return clicks;
    }
}
