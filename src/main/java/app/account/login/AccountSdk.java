/*
 * Holds the account login setup as process-wide static state and hands it to AdSettings2Config.
 * initialize stores the Context in the static appContext and immediately calls startLogin.
 * startLogin initializes ActionHandler, then gives the config the fixed sdkConfig values, the
 * loginListener result handler, an empty event callback and a touch handler before calling start.
 * The listener reads the shared debugMode flag through the singleton instance when it opens the
 * phone login screen. getContext and startLogin both depend on initialize having run first.
 */
package app.account.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

import cn.credit.account.login.PhoneLoginActivity;

import common.core.base.util.StringDecoder;
import common.core.base.util.upload.UploadClient;
import common.core.base.ui.ToastHelper;

import sdk.app.context.AppContextHolder;
import sdk.core.base.action.ActionHandler;
import sdk.core.base.settings.AdSettings2;
import sdk.core.base.settings.config.AdSettings2Config;
import sdk.core.base.settings.api.BasePage;
import sdk.core.base.settings.api.BitmapLoader;
import sdk.core.base.settings.api.BaseActivity;
import sdk.core.base.settings.api.ClearTouchHandler;

/**
 * The suppression covers the static Context field, which stays referenced for the life of the
 * process.
 */
@SuppressLint("StaticFieldLeak")
public final class AccountSdk {
    /**
     * Single shared instance; all state lives in static fields, so every instance would see the
     * same values anyway.
     */
    public static final AccountSdk instance = new AccountSdk();

    /**
     * Set only by initialize and null until then.
     */
    public static Context appContext;
    public static boolean debugMode;

    static {
        StringDecoder.decode("");
    }

    /**
     * Fixed settings passed to the config in startLogin; each getter recomputes its value on every
     * call.
     */
    public static final BasePage sdkConfig = new BasePage() {

        @Override
        public int getVersion() {
            return 1;
        }

        @Override
        public boolean isEnabled() {
            return false;
        }

        @Override
        public String getHost() {
            return StringDecoder.decode("");
        }

        @Override
        public String getToken() {
            return null;
        }

        @Override
        public String getAppId() {
            return StringDecoder.decode("");
        }

        // Any exception from the holder becomes a null result instead of propagating.
        @Override
        public String getResourceId() {
            try {
                return AppContextHolder.getResourceId();
            } catch (Exception ignore) {
                return null;
            }
        }

        @Override
        public String getChannelId() {
            try {
                return AppContextHolder.getChannelId();
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        // A new array is built on every call, so a caller that modifies it does not affect later
        // calls.
        @Override
        public int[] getRetryCodes() {
            return new int[]{8, 15, 9, 11};
        }


        // Reads the same value as getResourceId but without the try, so an exception from the
        // holder reaches the caller.
        @Override
        @SuppressWarnings("ConstantConditions")
        public String getTag() {
            String resourceId = AppContextHolder.getResourceId();
            return resourceId;
        }

        @Override
        public Bundle getExtras() {
            return new Bundle();
        }

    };

    /**
     * Codes not listed in the switch, including zero, match no case and do nothing.
     */
    public static final BitmapLoader loginListener = new BitmapLoader() {
        @Override
        public void onResult(Context context, int requestCode, String message) {
            switch (requestCode) {
                case -4116:
                    ToastHelper.show(context, message);
                    break;

                case -4115:
                case -4114:
                case -4113:
                    ToastHelper.show(context, message);
                    break;

                // These four codes open the phone login screen instead of showing the message,
                // passing the current debugMode value.
                case 40005:
                case 40012:
                case 40602:
                case 40603:
                    PhoneLoginActivity.startActivity(context, AccountSdk.instance.getDebugMode());
                    break;
            }
        }
    };

    /**
     * Must run before getContext or startLogin. It replaces any earlier Context and then starts
     * login right away.
     */
    public final void initialize(Context context, UploadClient uploadClient) {
        AccountSdk.appContext = context;
        startLogin();
    }


    public final void startLogin() {
        // Runs outside the try, so an exception here reaches the caller of startLogin.
        ActionHandler.init(appContext, "");

        // Any exception from fetching, configuring or starting is caught and dropped, so
        // initialize returns normally even if start was never reached.
        try {
            AdSettings2Config config = AdSettings2.getConfig(appContext);
            config.setSdkConfig(sdkConfig);
            config.setListener(loginListener);
            config.setEnabled(true);
            config.setCallback(new BaseActivity() {
                @Override
                public void onEvent(int code, Bundle extras) {
                }
            });
            config.setTouchHandler(new ClearTouchHandler() {
            });
            config.start();
        } catch (Exception ignore) {
        }
    }

    /**
     * Throws NullPointerException if initialize has not yet stored a Context.
     */
    public final Context getContext() {
        Objects.requireNonNull(AccountSdk.appContext);
        return AccountSdk.appContext;
    }

    public final boolean getDebugMode() {
        return AccountSdk.debugMode;
    }

    /**
     * Changes the value the listener passes to the phone login screen on its next redirect.
     */
    public final void setDebugMode(boolean debugMode) {
        AccountSdk.debugMode = debugMode;
    }
}
