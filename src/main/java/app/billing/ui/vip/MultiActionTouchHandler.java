/*
 * Sets up several SDKs and per-process services for the application, each in its own public
 * method. initAll runs setDefaults, registerLifecycle and initAdLoader in that order. initAdLoader
 * reads shouldShow, which caches its answer in cachedFlag. On API 28 and above, initWebView gives
 * a non-main process its own WebView data directory suffix and then hands that suffix to
 * removeStaleLock. removeStaleLock uses ensureFile to recreate a lock file it has deleted.
 */
package app.billing.ui.vip;

import android.annotation.TargetApi;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.List;

import velvolor.EntryPoint;

import app.common.ui.core.HostApplication;
import app.common.ui.core.StringDecoder;
import app.common.ui.core.notify.NotificationDispatcher;
import app.common.ui.core.notify.NotificationListener;
import app.common.ui.core.service.util.RandomUtil;
import app.common.ui.core.service.util.RegistrarConfig;
import app.common.ui.core.tracker.ActionTracker;
import app.lifecycle.BroadcastRegistrar;

import lib.sdk.util.AdapterBinder;

import sdk.ads.core.AdLoader;
import sdk.ads.core.AdsOptions;
import sdk.ads.setup.core.AdsInitializer;
import sdk.component.ComponentInitializer;
import sdk.context.core.AppContextHolder;
import sdk.context.core.config.OrderConfig;
import sdk.notification.core.CustomNotificationLoader;
import sdk.platform.core.PlatformManager;
import sdk.platform.core.PlatformProvider;
import sdk.service.api.ServiceAgent;
import sdk.service.api.ServiceConfig;
import sdk.sort.core.SortUtil;

public final class MultiActionTouchHandler {

    /**
     * Stays null until shouldShow first runs, then holds its result, so AppContextHolder.getFlag
     * is read once per instance.
     */
    public Boolean cachedFlag;

    // Computed once: enabled when the stored flag is 0 or 1.
    public final boolean shouldShow() {
        // For example, a flag of 1 stores true and a flag of 2 stores false; later calls skip this
        // block.
        if (this.cachedFlag == null) {
            long flag = AppContextHolder.getFlag();
            boolean value = flag == 0L || flag == 1L;
            this.cachedFlag = value;

        }

        Boolean result = this.cachedFlag;
        // Falls back to false if the field is still null.
        return result != null ? result.booleanValue() : false;
    }

    public final void setDefaults() {
        // The listener is an AdSettings2 that overrides nothing, so only that type's default
        // behaviour applies.
        AdsInitializer
                .setListener(
                        new AdsInitializer.AdSettings2() {
                        });
    }

    public final void registerLifecycle() {
        // Both callbacks forward the code and bundle to NotificationDispatcher; closeApp ignores
        // its string argument.
        CustomNotificationLoader.init(
                new CustomNotificationLoader.AdSettings2() {
                    @Override
                    public void closeApp(String s, int code, Bundle bundle) {
                        NotificationDispatcher.dispatch(code, bundle);
                    }

                    @Override
                    public void onClose(int code, Bundle bundle) {
                        NotificationDispatcher.dispatch(code, bundle);
                    }
                });
    }

    public final void initPlatform(HostApplication host) {
        // Keys are set first, then preInit, init and setProvider run in that order on the same
        // singleton.
        PlatformManager.INSTANCE.setKeys(StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""),
                StringDecoder.decode(""), StringDecoder.decode(""));
        PlatformManager.INSTANCE.preInit(host);
        PlatformManager.INSTANCE.init(host);
        // The provider returns a new empty list on each call and null for the user id and user
        // name.
        PlatformManager.INSTANCE.setProvider(new PlatformProvider() {
            @Override
            public List<String> getItems() {
                return new ArrayList<>();
            }

            @Override
            public String getAppId() {
                return StringDecoder.decode("");
            }

            @Override
            public String getAppKey() {
                return StringDecoder.decode("");
            }

            @Override
            public String getAppSecret() {
                return StringDecoder.decode("");
            }

            @Override
            public String getAppName() {
                return StringDecoder.decode("");
            }

            @Override
            public String getUserId() {
                return null;
            }

            @Override
            public String getUserName() {
                return null;
            }
        });
    }

    public final void initService(HostApplication host) {
        // The agent is initialised with the host before its configuration is supplied.
        ServiceAgent.init(host);
        ServiceAgent.setConfig(new ServiceConfig() {
            @Override
            public String getAppId() {
                return StringDecoder.decode("");
            }

            @Override
            public String getAppKey() {
                return StringDecoder.decode("");
            }

            @Override
            public String getAppSecret() {
                return StringDecoder.decode("");
            }

            @Override
            public String getChannel() {
                return StringDecoder.decode("");
            }
        });
    }

    public final void initAdLoader(Application application) {
        // The cached shouldShow result and the shared initialDate go into a fresh context, and
        // AdLoader receives only that context's getFlag value.
        AdsOptions.NativeAdsContext adsContext = new AdsOptions.NativeAdsContext();
        adsContext.setAd(this.shouldShow());
        adsContext.setInitialDate(AdsOptions.NativeAdsContext.initialDate);
        AdLoader.init(application, adsContext.getFlag());
    }

    public final void initBroadcast(Application context) {
        // RandomUtil is registered against the context and the listener is set before setup runs
        // with EntryPoint.
        SortUtil.setClass(context, RandomUtil.class);

        SortUtil.setListener(NotificationListener.INSTANCE);
        SortUtil.setup(EntryPoint.class);
    }

    public final void initWebView(Context context) {
        // Application.getProcessName and WebView.setDataDirectorySuffix exist only from API 28, so
        // older devices skip the suffix and the lock check entirely.
        if (Build.VERSION.SDK_INT >= 28) {
            String processName = Application.getProcessName();
            String suffix = "";

            // In the main process the suffix stays empty. In any other process the directory
            // suffix is the process name, or the package name when the process name is empty.
            if (!AdapterBinder.isSameProcess(context.getPackageName(), processName)) {
                String target = TextUtils.isEmpty(processName) ? context.getPackageName() : processName;

                // Android needs a separate WebView data directory per process, and this call must
                // come before the process creates any WebView.
                WebView.setDataDirectorySuffix(target);
                suffix = AdapterBinder.buildSuffix(StringDecoder.decode(""), target);
            }

            // Also runs in the main process, where the suffix is empty.
            this.removeStaleLock(context, suffix);
        }
    }

    public final void initAdsSettings(Application context) {
        ComponentInitializer.init(context, ActionTracker.class);
    }

    public final void initRegistrar(Application context) {
        BroadcastRegistrar.register(context, new RegistrarConfig());
    }

    public final void initAll(Application context) {

        this.setDefaults();
        this.registerLifecycle();
        this.initAdLoader(context);
    }

    public final boolean isEnabledFor() {

        // Compares the OrderConfig key with a decoded constant using isSameProcess.
        return AdapterBinder.isSameProcess(
                OrderConfig.getKey(),
                StringDecoder.decode("")
        );
    }

    // If the lock file in the data directory cannot be locked, it is deleted and recreated.
    @TargetApi(28)
    public final void removeStaleLock(Context context, String suffix) {
        // The path combines the app data directory, a decoded name and the process suffix, so each
        // process checks its own directory.
        String dataPath = context.getDataDir().getAbsolutePath()
                + File.separator
                + StringDecoder.decode("")
                + suffix;

        File lockFile = new File(dataPath, StringDecoder.decode(""));

        // Nothing happens if the file is absent or is a directory.
        if (lockFile.isFile()) {
            try {
                RandomAccessFile raf = new RandomAccessFile(lockFile, StringDecoder.decode(""));
                // tryLock returns null when another process holds an overlapping lock, and in that
                // case the file is deleted and recreated. A lock that is acquired is released at
                // once.
                FileLock lock = raf.getChannel().tryLock();

                if (lock != null) {
                    lock.close();
                } else {
                    boolean deleted = lockFile.delete();
                    ensureFile(lockFile, deleted);
                }
            } catch (Exception e) {
                // deleted starts as whether the file exists and then becomes the delete result, so
                // the file is recreated only after a successful delete.
                boolean deleted = lockFile.exists();
                if (deleted) {
                    deleted = lockFile.delete();
                }
                ensureFile(lockFile, deleted);
            }
        }
    }

    public final void ensureFile(File file, boolean deleted) {
        try {
            // createNewFile is skipped when deletion failed. Any exception is swallowed so that
            // startup continues.
            if (deleted && !file.exists()) {
                file.createNewFile();
            }
        } catch (Exception ignored) {

        }
    }
}
