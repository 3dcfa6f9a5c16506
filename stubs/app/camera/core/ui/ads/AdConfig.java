// Stand-in for the ads SDK's switch of the app's ads: ads are on (their slots load nothing).
package app.camera.core.ui.ads;

public final class AdConfig {
    private static final AdConfig INSTANCE = new AdConfig();

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public boolean isAdDisabled() {
        return false;
    }
}
