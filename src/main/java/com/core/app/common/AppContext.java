package com.core.app.common;

import android.content.Context;

import com.photo.edit.free.CameraApp;

/** The application context of this module. */
public final class AppContext {
    private AppContext() {
    }

    public static Context get() {
        return CameraApp.getGlobalContext();
    }
}
