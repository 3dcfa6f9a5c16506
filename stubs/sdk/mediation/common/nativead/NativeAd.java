// Stand-in for the card-ad SDK's native ad: the placeholder ad (title "Ad", a solid image, no text and no button text); binding
// puts its image into the card's media view and counts the taps on the click views.
package sdk.mediation.common.nativead;

import android.view.View;

import java.util.List;

import org.lorvaria.mediation.openapi.PlaceholderAd;

public final class NativeAd {
    private final Object ad = PlaceholderAd.image();
    private int clicks;

    public Object ad() {
        return ad;
    }

    public String getTitle() {
        return PlaceholderAd.TITLE;
    }

    public String getText() {
        return "";
    }

    public String getCallToAction() {
        return null;
    }

    public void prepare(NativeAdConfig config, List<View> views) {
        PlaceholderAd.bind(config.root, config.mediaViewId, views, () -> clicks++);
    }

    public int getClicks() {
        return clicks;
    }
}
