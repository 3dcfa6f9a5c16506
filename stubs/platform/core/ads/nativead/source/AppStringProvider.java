// Stand-in for the ad platform's kwad splash-ad source.
package platform.core.ads.nativead.source;

public final class AppStringProvider extends SplashAdSource {
    public AppStringProvider(String placementId) {
        super("kwad", placementId);
    }
}
