// Stand-in for the ad platform's splash-ad source: the SDK and its placement id.
package platform.core.ads.nativead.source;

public abstract class SplashAdSource {
    private final String sdk;
    private final String placementId;

    protected SplashAdSource(String sdk, String placementId) {
        this.sdk = sdk;
        this.placementId = placementId;
    }

    public String getSdk() {
        return sdk;
    }

    public String getPlacementId() {
        return placementId;
    }
}
