/*
 * Sets up the app process once in onCreate. It stores itself as the static instance that
 * getGlobalContext and Companion return, registers a service provider and activity actions keyed
 * by number, and runs the SDK set-up calls in a fixed sequence. It then starts sign-in, events,
 * the database, deep links, lifecycle tracking and ads. A plain background thread fetches the
 * remote config, which keeps that network work off the main thread.
 */
package com.photo.edit.free;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import app.account.login.AccountSdk;
import app.ai.image.core.template.DialogHost;
import app.ads.AdsStartup;
import app.billing.ui.vip.MultiActionTouchHandler;
import app.camera.ImageLoaderProvider;
import app.camera.ServiceRegistry;
import app.camera.preview.CameraActivity;
import app.common.ui.core.HostApplication;
import app.core.common.navigation.router.AdSettings2;
import app.core.common.util.deeplink.ActionHandler;
import app.core.lib.base.settings.ChannelResolver;
import app.editor.background.sticker.StickerEditorActivity;
import app.events.EventDatabaseHelper;
import app.events.EventReceiverRegistrar;
import app.prefs.json.AdLoaderParams;
import app.settings.VipRepository;
import app.task.dispatch.ItemCatalog;
import app.ui.ActivityHandler;
import app.ui.AppConfigProvider;

import common.core.base.util.upload.UploadClient;

import lib.media.core.base.common.BitmapLoader;
import lib.support.core.store.ActivityLifecycle;
import photo.editor.app.common.edit.EditLauncher;
import velvolor.PuzzleSelectActivity;

/**
 * The app's Application: backs the context holders and runs the app-start set-up: SDKs, sign-in, the
 * event receiver, the database (on the task queue), deep links, settings and the remote config.
 */
public final class CameraApp extends HostApplication {
    public static final Companion Companion = new Companion();

    /**
     * Stays null until onCreate runs; AppContext.get reads through it, so code using AppContext
     * must not run earlier.
     */
    private static CameraApp instance;

    public static Context getGlobalContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before every other step, so code run during set-up can already read the global
        // context.
        instance = this;
        ServiceRegistry.instance.register(ImageLoaderProvider.class, AppConfigProvider.INSTANCE);
        BitmapLoader.INSTANCE.register(10006, CameraActivity::start);
        BitmapLoader.INSTANCE.register(10002, activity -> activity.startActivity(new Intent(activity, PuzzleSelectActivity.class)));
        BitmapLoader.INSTANCE.register(10004, EditLauncher::open);
        BitmapLoader.INSTANCE.register(10015, activity -> DialogHost.start(activity, null, 0, 0, ""));
        BitmapLoader.INSTANCE.register(0, StickerEditorActivity::pick);
        // The set-up calls run one after another on the same object, on the main thread, before
        // sign-in and the rest.
        MultiActionTouchHandler sdkSetup = new MultiActionTouchHandler();
        sdkSetup.initAll(this);
        sdkSetup.initPlatform(this);
        sdkSetup.initService(this);
        sdkSetup.initBroadcast(this);
        sdkSetup.initWebView(this);
        sdkSetup.initAdsSettings(this);
        sdkSetup.initRegistrar(this);
        AccountSdk.instance.initialize(this, new UploadClient());
        EventReceiverRegistrar.register(this, new Handler(Looper.getMainLooper()));
        // Opening the writable database is added to the task queue rather than done inline in
        // onCreate.
        ItemCatalog.getInstance().add(() -> new EventDatabaseHelper(this).getWritableDatabase());
        ActionHandler.currentView.install(new AdSettings2());
        ChannelResolver.getInstance();
        ActivityLifecycle.register(this, ActivityHandler.INSTANCE);
        app.core.sdk.internal.session.AdSettings2.getInstance(this);
        AdsStartup.INSTANCE.start(this);
        new Thread(CameraApp::fetchRemoteConfig).start();
    }

    /** The remote config of the app and the device report; nothing when the server is unavailable. */
    private static void fetchRemoteConfig() {
        // Any Exception from the three calls ends the fetch: the steps after the failing one are
        // skipped, and the app runs on without them.
        try {
            AdLoaderParams.INSTANCE.fetchConfig(0, 0L);
            AdLoaderParams.INSTANCE.fetchEntries();
            VipRepository.INSTANCE.reportDevice();
        } catch (Exception ignored) {
        }
    }

    public static final class Companion {
        public final Context getAppContext() {
            return instance;
        }
    }
}
