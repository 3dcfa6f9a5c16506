package com.photo.edit.free;

import android.content.Context;

import app.account.login.AccountSdk;
import app.billing.ui.vip.MultiActionTouchHandler;
import app.camera.ImageLoaderProvider;
import app.camera.ServiceRegistry;
import app.common.ui.core.HostApplication;
import app.ui.AppConfigProvider;

import common.core.base.util.upload.UploadClient;

/**
 * The app's Application: backs the context holders and runs the app-start set-up.
 */
public final class CameraApp extends HostApplication {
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
        MultiActionTouchHandler sdkSetup = new MultiActionTouchHandler();
        sdkSetup.initAll(this);
        sdkSetup.initPlatform(this);
        sdkSetup.initService(this);
        sdkSetup.initBroadcast(this);
        sdkSetup.initAdsSettings(this);
        sdkSetup.initRegistrar(this);
        AccountSdk.instance.initialize(this, new UploadClient());
    }

    public static final class Companion {
        public final Context getAppContext() {
            return instance;
        }
    }
}
