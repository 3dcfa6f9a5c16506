/*
 * Registers the PangolinRewardAd class with the AppStringProvider it is handed and reports
 * Adapter.ThreadMode.MainThread from initializeThread; both methods carry @MainThread, so callers
 * are expected to invoke them on the main thread.
 */
package org.lorvaria.mediation.adapter.registrant;

import androidx.annotation.Keep;
import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import org.lorvaria.mediation.annotations.Adapter;
import org.lorvaria.mediation.pangolin.adapter.PangolinRewardAd;

import app.mediation.core.registry.BasePage;
import app.mediation.core.registry.AppStringProvider;

@Keep
public final class PangolinRewardAd_Registrant implements BasePage{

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

        // Only the class object is passed, so no PangolinRewardAd instance is created here.
        processor.register(PangolinRewardAd.class);
    }
}
