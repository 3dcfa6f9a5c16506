package core.lang.internal;

import android.util.Log;

/**
 * Logs a message shown to the user.
 */
public final class ChannelResolver {
    private ChannelResolver() {
    }

    public static void showMessage(String message, String tag) {
        Log.i(tag, message);
    }
}
