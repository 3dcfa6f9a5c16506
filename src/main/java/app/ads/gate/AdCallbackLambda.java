/*
 * Adapts a set of ad lifecycle callbacks into a Kotlin one-argument function. Invoked with an
 * AdSettings2, it gives the settings a HookAdCallback carrying every field and a dismiss hook that
 * runs onCancelled. The fields are set once in the constructor and only read afterwards, so one
 * instance can configure several settings objects with the same callbacks.
 */
package app.ads.gate;

import androidx.activity.ComponentActivity;

import base.ads.sdk.callback.loader.AdSettings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument function that configures an AdSettings2. It installs a HookAdCallback built from
 * these fields and a DismissLambda for dismissal.
 */
public final class AdCallbackLambda extends Lambda implements Function1 {
    public final String slotName;
    public final Function0<Unit> onImpression;
    public final Function0<Unit> onFailed;
    public final String placement;
    public final Function0<Unit> onCancelled;
    public final long timeout;
    public final Function0<Unit> onShow;
    public final Function0<Unit> dismissCallback;
    public final ComponentActivity activity;

    public AdCallbackLambda(Function0<Unit> dismissCallback, String placement, ComponentActivity componentActivity, Function0<Unit> onShow, Function0<Unit> onImpression, Function0<Unit> onFailed, Function0<Unit> onCancelled, String slotName, long timeout) {
        // Arity 1 tells the Kotlin Lambda base that invoke takes exactly one argument.
        super(1);
        this.dismissCallback = dismissCallback;
        this.placement = placement;
        this.activity = componentActivity;
        this.onShow = onShow;
        this.onImpression = onImpression;
        this.onFailed = onFailed;
        this.onCancelled = onCancelled;
        this.slotName = slotName;
        this.timeout = timeout;
    }

    public void bind(AdSettings2 adSettings) {
        // dismissCallback is reached only through the HookAdCallback's onAdDismissed, while the
        // settings' own dismiss hook below runs onCancelled instead.
        adSettings.setContent(new HookAdCallback(this.dismissCallback, this.placement, this.activity, this.onShow, this.onImpression, this.onFailed, this.onCancelled, this.slotName, this.timeout));
        adSettings.setOnDismiss(new DismissLambda(this.onCancelled));
    }

    @Override
    public Object invoke(Object object0) {
        // The cast throws ClassCastException for any argument that is not an AdSettings2;
        // returning Unit satisfies the Function1 contract.
        bind((AdSettings2) object0);
        return Unit.INSTANCE;
    }
}
