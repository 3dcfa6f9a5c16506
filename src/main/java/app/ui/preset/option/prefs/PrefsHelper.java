/*
 * Gives static get and put helpers for int, String and boolean values, all routed through
 * CommonSharedPrefs with one shared PREF_KEY and the application's global context. Callers pass
 * only a key and a value or default.
 */
package app.ui.preset.option.prefs;

import com.filter.camera.common.pref.CommonSharedPrefs;
import com.photo.edit.free.CameraApp;

import common.core.base.util.StringDecoder;

public class PrefsHelper {

    /**
     * Fixed once when the class loads and passed as the first argument to every CommonSharedPrefs
     * call, so all six helpers use the same value.
     */
    public static final String PREF_KEY = StringDecoder.decode("");

    static {
        StringDecoder.decode("");
    }

    public static String getString(String key, String def) {
        // CameraApp.getGlobalContext() is fetched on each call, not stored, so every helper uses
        // whatever context is current at that moment.
        return CommonSharedPrefs.getString(PREF_KEY, CameraApp.getGlobalContext(), key, def);
    }

    public static void putInt(String key, int value) {
        CommonSharedPrefs.putInt(PREF_KEY, CameraApp.getGlobalContext(), key, value);
    }

    public static void putString(String key, String value) {
        CommonSharedPrefs.putString(PREF_KEY, CameraApp.getGlobalContext(), key, value);
    }

    public static int getInt(String key, int def) {
        return CommonSharedPrefs.getInt(PREF_KEY, CameraApp.getGlobalContext(), key, def);
    }

    public static void putBoolean(String key, boolean value) {
        CommonSharedPrefs.putBoolean(PREF_KEY, CameraApp.getGlobalContext(), key, value);
    }

    public static boolean getBoolean(String key, boolean def) {
        return CommonSharedPrefs.getBoolean(PREF_KEY, CameraApp.getGlobalContext(), key, def);
    }
}
