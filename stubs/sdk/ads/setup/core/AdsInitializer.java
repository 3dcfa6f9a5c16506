// Stand-in for the ads SDK's set-up: it stores the listener and never calls it.
package sdk.ads.setup.core;

public final class AdsInitializer {
    private static volatile AdSettings2 listener;

    private AdsInitializer() {
    }

    public static void setListener(AdSettings2 listener) {
        AdsInitializer.listener = listener;
    }

    public interface AdSettings2 {
    }
}
