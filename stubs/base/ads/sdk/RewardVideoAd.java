// Stand-in for the reward-video ad SDK: it loads the placeholder ad, reports its impression and its close
// (through the options' close hook), and never reports a finished video, so it never grants a reward.
package base.ads.sdk;

import android.app.Activity;

import java.util.HashSet;
import java.util.Set;

import base.ads.sdk.callback.ClearTouchHandler;
import base.ads.sdk.callback.loader.AdSettings2;
import org.lorvaria.mediation.openapi.PlaceholderAd;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class RewardVideoAd {
    private static final Set<String> loaded = new HashSet<>();

    private RewardVideoAd() {
    }

    /** Loads the placement's next ad. */
    public static void load(String placement) {
        loaded.add(placement);
    }

    public static boolean isLoaded(String placement) {
        return loaded.contains(placement);
    }

    /** Shows the placement's ad with the options that {@code setup} fills; a gone activity fails it. */
    public static void show(Activity activity, String placement, Function1<AdSettings2, ?> setup) {
        AdSettings2 options = new AdSettings2();
        setup.invoke(options);
        ClearTouchHandler callback = options.getContent();
        loaded.remove(placement);
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            if (callback != null) callback.onAdFailed();
            return;
        }
        PlaceholderAd.show(activity, () -> {
            if (callback != null) callback.onAdImpression();
        }, () -> {
            Function0<?> onDismiss = options.getOnDismiss();
            if (onDismiss != null) onDismiss.invoke();
        });
    }
}
