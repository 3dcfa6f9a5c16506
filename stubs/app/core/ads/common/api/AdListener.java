// Stand-in for the ad mediation layer's ad listener.
package app.core.ads.common.api;

public interface AdListener {
    void onAdSkipped();

    void onAdShowFailed();

    void onAdImpression();

    void onAdClicked();

    void onAdDismissed();
}
