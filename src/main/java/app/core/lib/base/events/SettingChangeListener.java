package app.core.lib.base.events;

import android.util.Log;

/**
 * Reports changes of the app's settings ({@code ChannelResolver}): each change is logged as
 * "key: old -> new" under the tag {@link #TAG}.
 */
public final class SettingChangeListener {
    public static final String TAG = "SettingChange";

    private SettingChangeListener() {
    }

    public static void notifyChanged(String key, String oldValue, String newValue) {
        Log.i(TAG, key + ": " + oldValue + " -> " + newValue);
    }

    public static void notifyInt(String key, int oldValue, int newValue) {
        notifyChanged(key, String.valueOf(oldValue), String.valueOf(newValue));
    }

    public static void notifyBoolean(String key, boolean oldValue, boolean newValue) {
        notifyChanged(key, String.valueOf(oldValue), String.valueOf(newValue));
    }
}
