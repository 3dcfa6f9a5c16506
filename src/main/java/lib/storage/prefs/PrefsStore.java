package lib.storage.prefs;

import android.content.Context;

import lib.core.app.AppContextHolder;

/**
 * Reads string values from the app's SharedPreferences files.
 */
public final class PrefsStore {
    public static final PrefsStore INSTANCE = new PrefsStore();

    private PrefsStore() {
    }

    /** The string stored under {@code key} in prefs file {@code file}, or "" if there is none. */
    public final String getString(String file, String key) {
        Context context = AppContextHolder.getContext();
        if (context == null) {
            return "";
        }
        String value = context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
        return value != null ? value : "";
    }
}
