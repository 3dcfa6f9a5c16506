package com.photo.edit.free;

import android.app.Application;
import android.content.Context;

import app.camera.ImageLoaderProvider;
import app.camera.ServiceRegistry;
import app.ui.AppConfigProvider;

/**
 * The app's Application: backs the context holders and runs the app-start set-up.
 */
public final class CameraApp extends Application {
    public static final Companion Companion = new Companion();

    private static CameraApp instance;

    public static Context getGlobalContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ServiceRegistry.instance.register(ImageLoaderProvider.class, AppConfigProvider.INSTANCE);
    }

    public static final class Companion {
        public final Context getAppContext() {
            return instance;
        }
    }
}
