// Stand-in for the ad platform's pangolin splash-ad source.
package platform.core.ads.nativead.source;

public final class PangolinSplashAd extends SplashAdSource {
    public PangolinSplashAd(String placementId) {
        super("pangolin", placementId);
    }
}
