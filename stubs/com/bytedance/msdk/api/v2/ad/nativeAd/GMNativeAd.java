// Stand-in for the GroMore SDK's native ad: the placeholder ad (a title and a solid image), ready until destroyed,
// with a zero price.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import org.lorvaria.mediation.openapi.PlaceholderAd;

public final class GMNativeAd {
    private final String adUnitId;
    private GMNativeAdListener listener;
    private boolean destroyed;

    public GMNativeAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getTitle() {
        return PlaceholderAd.TITLE;
    }

    public GMAdEcpmInfo getShowEcpm() {
        return new GMAdEcpmInfo("placeholder", "0");
    }

    public boolean isReady() {
        return !destroyed;
    }

    public void setNativeAdListener(GMNativeAdListener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
    }
}
