// Stand-in for the result page's interstitial ad over the ads SDK: it has no ad to show, so it closes at once (posted to the main thread).
package app.camera.core.ui.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import lib.ad.core.reward.listener.AdError;

public final class InterstitialAd {

    /** What the ad tells its page. */
    public interface Callback {
        void onClosed();

        void onError(AdError error);

        void onFailed();
    }

    public void load(Context context, Callback callback) {
        new Handler(Looper.getMainLooper()).post(callback::onClosed);
    }

    public void setTitle(String key, String title) {
    }

    public void setMessage(String message) {
    }
}
