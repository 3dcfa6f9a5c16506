// Stand-in for the native-ad layer's helpers over GroMore native ads: the placeholder's network, price (0) and
// priority (0).
package app.ads.nativead.wrapper.helper;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.bytedance.msdk.api.v2.ad.nativeAd.GMNativeAd;

public final class NativeAdHelper {
    private NativeAdHelper() {
    }

    public static String getNetworkName(GMNativeAd ad) {
        GMAdEcpmInfo ecpm = ad.getShowEcpm();
        return ecpm == null ? null : ecpm.getAdNetworkPlatformName();
    }

    public static String formatEcpm(GMAdEcpmInfo ecpm, String kind) {
        return kind + ":" + ecpm.getAdNetworkPlatformName() + ":" + ecpm.getPreEcpm();
    }

    public static Double getPrice(GMNativeAd ad) {
        GMAdEcpmInfo ecpm = ad.getShowEcpm();
        return ecpm == null ? null : Double.valueOf(ecpm.getPreEcpm());
    }

    public static Integer getPriority(String kind) {
        return 0;
    }
}
