/*
 * Hands the PangolinSplashAd class to the given AppStringProvider for registration and returns
 * Adapter.ThreadMode.MainThread as its thread mode, mirroring the reward-ad registrant apart from
 * the registered class.
 */
package org.lorvaria.mediation.adapter.registrant;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import org.lorvaria.mediation.annotations.Adapter;
import org.lorvaria.mediation.pangolin.adapter.PangolinSplashAd;

import app.mediation.core.registry.BasePage;
import app.mediation.core.registry.AppStringProvider;

@Keep
public final class PangolinSplashAd_Registrant implements BasePage {

    @Override
    @Keep
    @MainThread
    @NonNull
    public final Adapter.ThreadMode initializeThread() {

        return Adapter.ThreadMode.MainThread;
    }

    @Override
    @Keep
    @MainThread
    public final void registerWith(@NonNull AppStringProvider processor) {

        // Registration passes the class literal, so constructing PangolinSplashAd is left to
        // whatever consumes it.
        processor.register(PangolinSplashAd.class);
    }
}
