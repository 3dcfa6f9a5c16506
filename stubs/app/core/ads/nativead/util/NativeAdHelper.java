// Stand-in for the ad mediation layer's price helpers over GroMore splash ads: the placeholder's price (0, CNY).
package app.core.ads.nativead.util;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.splash.GMSplashAd;

public final class NativeAdHelper {
    private NativeAdHelper() {
    }

    public static Double priceOf(GMSplashAd ad) {
        GMAdEcpmInfo ecpm = ad.getShowEcpm();
        return ecpm == null ? null : Double.valueOf(ecpm.getPreEcpm());
    }

    public static String currencyOf(GMSplashAd ad) {
        return "CNY";
    }

    public static Integer priceLevel(String key) {
        return 0;
    }

    public static String formatEcpm(GMAdEcpmInfo ecpm, String key) {
        return key + ":" + ecpm.getAdNetworkPlatformName() + ":" + ecpm.getPreEcpm();
    }
}
