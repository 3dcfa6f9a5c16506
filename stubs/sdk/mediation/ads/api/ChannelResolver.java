// Stand-in for the popup-ad SDK's native ad: the placeholder ad (title "Ad", a solid image, no text and no button text); binding
// puts its image into the card's media view and counts the taps on the click views.
package sdk.mediation.ads.api;

import android.view.View;

import java.util.List;

import org.lorvaria.mediation.openapi.PlaceholderAd;

public final class ChannelResolver {
    private final Object ad = PlaceholderAd.image();
    private int clicks;

    public Object getAd() {
        return ad;
    }

    public String getTitle() {
        return PlaceholderAd.TITLE;
    }

    public String getButtonText() {
        return null;
    }

    public void register(NativeAdConfig config, List<View> views) {
        PlaceholderAd.bind(config.root, config.mediaViewId, views, () -> clicks++);
    }

    public int getClicks() {
        return clicks;
    }
}
