// Stand-in for the interstitial-ad SDK of the ad page: setting the content id loads the placeholder ad and shows it
// full screen (after the caller's current work), reporting load, impression and close; a gone activity fails it.
package app.core.view.ads.ad;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import org.lorvaria.mediation.openapi.PlaceholderAd;

import u8120u7c29u726c.u826eu7967u6ef8.u987eu7992u7443.u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776.u6f7fu5973.u52e1u5346;

public final class InterstitialAd {
    private Activity activity;
    private Callback callback;
    private String contentId = "";

    public void setListener(Activity activity, Callback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    public String getContentId() {
        return contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
        new Handler(Looper.getMainLooper()).post(this::show);
    }

    private void show() {
        Activity a = activity;
        Callback c = callback;
        if (c == null) {
            return;
        }
        if (a == null || a.isFinishing() || a.isDestroyed()) {
            c.onAdFailed();
            return;
        }
        c.onAdLoaded(new u52e1u5346(PlaceholderAd.TITLE));
        PlaceholderAd.show(a, c::onAdImpression, c::onAdClosed);
    }

    public interface Callback {
        void onAdLoaded(u52e1u5346 ad);

        void onAdFailed();

        void onAdImpression();

        void onAdClosed();
    }
}
