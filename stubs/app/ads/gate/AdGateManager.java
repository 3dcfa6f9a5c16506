// Stand-in for the ad gate over the ads SDK: it has no ad to show, so a rewarded ad closes at once unrewarded.
package app.ads.gate;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

public final class AdGateManager {
    public static final AdGateManager INSTANCE = new AdGateManager();

    private AdGateManager() {
    }

    /** Shows a rewarded ad: {@code onReward} would run when it rewards, {@code onClose} when it closes. */
    public void showRewardAd(Activity activity, Function0<?> onReward, Function0<?> onClose) {
        onClose.invoke();
    }

    /** Loads the next ad; there is none to load. */
    public void reload() {
    }
}
