// Stand-in for the interstitial-ad SDK: it loads the placeholder ad and shows it full screen, reporting load,
// impression and close; a gone activity fails the show.
package app.core.ui.ads.loader;

import android.app.Activity;

import adsdk.client.platform.mediation.ads.AdLoaderParams;
import org.lorvaria.mediation.openapi.PlaceholderAd;

public final class AdCacheWriter {
    private String placement = "";

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public String getPlacement() {
        return placement;
    }

    public void showAd(Activity activity, CacheListener listener) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            listener.onAdFailed(new AdLoaderParams("no activity"));
            return;
        }
        listener.onAdLoaded();
        PlaceholderAd.show(activity, listener::onAdImpression, listener::onAdClosed);
    }

    public interface CacheListener {
        void onAdLoaded();

        void onAdFailed(AdLoaderParams error);

        void onAdImpression();

        void onAdClosed();
    }
}
