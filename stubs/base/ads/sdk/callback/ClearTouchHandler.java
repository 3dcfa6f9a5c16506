// Stand-in for the reward-ad SDK's ad callback.
package base.ads.sdk.callback;

public interface ClearTouchHandler {
    void onAdDismissed();

    void onAdImpression();

    void onAdFailed();

    void onAdClicked();
}
