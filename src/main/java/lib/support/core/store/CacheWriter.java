package lib.support.core.store;

import android.content.Context;
import android.content.SharedPreferences;

import lib.core.app.AppContextHolder;

/**
 * A named preferences file of the app: boolean values written at once ({@link #commit}) or in the background
 * ({@link #put}).
 */
public final class CacheWriter {
    private final SharedPreferences prefs;

    private CacheWriter(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    public static CacheWriter get(String name) {
        return new CacheWriter(AppContextHolder.getContext().getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** Writes {@code value} under {@code key} at once; false when it could not be written. */
    public boolean commit(String key, boolean value) {
        return prefs.edit().putBoolean(key, value).commit();
    }

    public void put(String key, boolean value) {
        prefs.edit().putBoolean(key, value).apply();
    }
}
