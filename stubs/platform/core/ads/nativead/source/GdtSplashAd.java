// Stand-in for the ad platform's gdt splash-ad source.
package platform.core.ads.nativead.source;

public final class GdtSplashAd extends SplashAdSource {
    public GdtSplashAd(String placementId) {
        super("gdt", placementId);
    }
}
