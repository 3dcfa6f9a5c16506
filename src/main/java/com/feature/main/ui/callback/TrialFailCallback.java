package com.feature.main.ui.callback;

import android.app.Activity;

import java.io.Serializable;

import velvolor.TabsFragment;

/** After the VIP page of the trial, the app goes on to its main screen. */
public final class TrialFailCallback implements Serializable {
    public void onFail(Activity activity) {
        TabsFragment.Companion.start(activity, null);
    }
}
