package app.ads.gate;

import android.app.Activity;

import androidx.activity.ComponentActivity;

import adsdk.client.platform.mediation.ads.AdLoaderParams;
import app.ads.gate.core.page.BasePage;
import app.core.ui.ads.loader.AdCacheWriter;
import base.ads.sdk.RewardVideoAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The app's ad gate over the ad SDK: the reward ad, with {@link HookAdCallback}'s hint banner and its
 * retries per placement, and the interstitial of a template tab switch.
 */
public final class AdGateManager {
    public static final AdGateManager INSTANCE = new AdGateManager();
    /** The same gate, under the name {@link HookAdCallback} reads. */
    public static final AdGateManager instance = INSTANCE;

    /** The reward ad's placement; its failed shows are counted under this name. */
    public static final String REWARD_PLACEMENT = "reward_video";
    public static final String INTERSTITIAL_PLACEMENT = "tab_interstitial";
    private static final String REWARD_SLOT = "reward";
    private static final long REWARD_TIMEOUT = 10000L;

    private AdGateManager() {
    }

    /**
     * Shows the reward ad. {@code onShow} runs as it is asked for, {@code onImpression} when it shows,
     * {@code onFailed} when it cannot show after the placement's two retries, {@code dismissCallback} when it
     * was watched to the end (the reward) and {@code onCancelled} when it is closed before that.
     */
    public void showAdWithFallback(ComponentActivity activity, Function0<Unit> onShow, Function0<Unit> onImpression,
            Function0<Unit> onFailed, Function0<Unit> dismissCallback, Function0<Unit> onCancelled) {
        onShow.invoke();
        RewardVideoAd.show(activity, REWARD_PLACEMENT, new AdCallbackLambda(dismissCallback, REWARD_PLACEMENT,
                activity, onShow, onImpression, onFailed, onCancelled, REWARD_SLOT, REWARD_TIMEOUT));
    }

    /** The reward ad of an unlock: {@code onReward} when it rewards, {@code onClose} when it closes or fails. */
    public void showRewardAd(ComponentActivity activity, Function0<Unit> onReward, Function0<Unit> onClose) {
        Function0<Unit> nothing = () -> Unit.INSTANCE;
        showAdWithFallback(activity, nothing, nothing, onClose, onReward, onClose);
    }

    /**
     * Shows the interstitial when {@code condition} holds: {@code onShow} at its impression, {@code onClose}
     * when it closes, {@code onFailed} when it cannot show.
     */
    public void showAd(Activity activity, Function0<Boolean> condition, Function0<Unit> onShow,
            Function0<Unit> onClose, Function0<Unit> onFailed) {
        if (!Boolean.TRUE.equals(condition.invoke())) {
            return;
        }
        AdCacheWriter ad = new AdCacheWriter();
        ad.setPlacement(INTERSTITIAL_PLACEMENT);
        ad.showAd(activity, new AdCacheWriter.CacheListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailed(AdLoaderParams error) {
                onFailed.invoke();
            }

            @Override
            public void onAdImpression() {
                BasePage.INSTANCE.setShown(true);
                onShow.invoke();
            }

            @Override
            public void onAdClosed() {
                onClose.invoke();
            }
        });
    }

    /** Loads the next reward ad. */
    public void reload() {
        RewardVideoAd.load(REWARD_PLACEMENT);
    }
}
