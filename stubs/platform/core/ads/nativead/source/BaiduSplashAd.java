// Stand-in for the ad platform's baidu splash-ad source.
package platform.core.ads.nativead.source;

public final class BaiduSplashAd extends SplashAdSource {
    public BaiduSplashAd(String placementId) {
        super("baidu", placementId);
    }
}
