// Stand-in for the GroMore SDK's splash ad: it shows the placeholder ad (a solid image and a title) in the container
// and reports the show; its skip button (R.id.ad_close) reports skip and dismiss. Zero price.
package com.bytedance.msdk.api.v2.ad.splash;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.telsalix.cameraorpcts.R;

import org.lorvaria.mediation.openapi.PlaceholderAd;

public final class GMSplashAd {
    private final String adUnitId;
    private GMSplashAdListener listener;
    private boolean destroyed;

    public GMSplashAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public boolean isReady() {
        return !destroyed;
    }

    /**
     * A fixed network name and price "0"; GroMore reports the shown ad's real network and eCPM.
     */
    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo("placeholder", "0");
    }

    public void setAdSplashListener(GMSplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Shows a local placeholder at once with no load step, unlike GroMore, whose showAd needs an
     * ad fetched first by loadAd.
     */
    public void showAd(ViewGroup container) {
        GMSplashAdListener l = listener;
        if (destroyed || container == null) {
            if (l != null) l.onAdShowFail(new AdError(-1, "not ready"));
            return;
        }
        FrameLayout ad = new FrameLayout(container.getContext());
        ImageView image = new ImageView(container.getContext());
        image.setScaleType(ImageView.ScaleType.FIT_XY);
        image.setImageBitmap(PlaceholderAd.image());
        ad.addView(image, new FrameLayout.LayoutParams(-1, -1));
        TextView title = new TextView(container.getContext());
        title.setText(PlaceholderAd.TITLE);
        ad.addView(title, new FrameLayout.LayoutParams(-2, -2, Gravity.CENTER));
        TextView skip = new TextView(container.getContext());
        skip.setId(R.id.ad_close);
        skip.setText("\u00d7");
        skip.setOnClickListener(v -> {
            container.removeView(ad);
            GMSplashAdListener current = listener;
            if (current != null) {
                current.onAdSkip();
                current.onAdDismiss();
            }
        });
        ad.addView(skip, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.addView(ad, new ViewGroup.LayoutParams(-1, -1));
        if (l != null) l.onAdShow();
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
