package app.core.sdk.internal.base;

import android.util.Log;

/**
 * Log of the SDK's session: messages and failures go to the debug log.
 */
public final class BasePage {
    private BasePage() {
    }

    public static void KEY_OS(String tag, String message) {
        Log.d(tag, message);
    }

    public static void KEY_DATA(Throwable error) {
        Log.w(BasePage.class.getSimpleName(), error);
    }
}
