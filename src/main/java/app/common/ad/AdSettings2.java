package app.common.ad;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import app.ads.gate.AdGateManager;

import kotlin.Unit;

/**
 * The ad gate of a panel's back button: the interstitial shows over the panel's activity, and {@code callback}
 * runs once it closes or cannot show.
 */
public final class AdSettings2 {
    private AdSettings2() {
    }

    public static void enabled(View view, Runnable callback) {
        Context context = view == null ? null : view.getContext();
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (!(context instanceof Activity)) {
            callback.run();
            return;
        }
        AdGateManager.INSTANCE.showAd((Activity) context, () -> true, () -> Unit.INSTANCE,
                () -> {
                    callback.run();
                    return Unit.INSTANCE;
                }, () -> {
                    callback.run();
                    return Unit.INSTANCE;
                });
    }
}
