/*
 * Reads and clears one boolean flag in a private SharedPreferences file. The flag defaults to
 * false, so the intro counts as off until some other code writes true, and markUsed turns it off
 * again.
 */
package com.feature.main.trial.mode;

import android.content.Context;
import android.content.SharedPreferences;

import com.core.app.common.AppContext;

/** The one-time animated trial intro: on while its flag is set, off once used. */
public final class TrialModeManager {
    public static final TrialModeManager INSTANCE = new TrialModeManager();

    private static final String PREFS = "trial_mode";
    private static final String KEY_LOTTIE = "lottie_mode";

    private TrialModeManager() {
    }

    /**
     * Fetches the file on every call through the app context, so CameraApp.onCreate must have run
     * first.
     */
    private SharedPreferences prefs() {
        return AppContext.get().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public boolean isLottieMode() {
        return prefs().getBoolean(KEY_LOTTIE, false);
    }

    public void markUsed() {
        prefs().edit().putBoolean(KEY_LOTTIE, false).apply();
    }
}
