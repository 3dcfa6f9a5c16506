package common.gate.core;

import org.json.JSONObject;

import app.prefs.json.SharedPrefsProvider;

/**
 * The app's config files ({@code *.prop}): each is an object of the remote config that
 * {@code app.prefs.json.AdLoaderParams} keeps (level 0), holding the file's keys and values.
 */
public final class AppContextHolder {
    /** The prefs key under which {@code AdLoaderParams} keeps the level-0 config. */
    private static final String KEPT_CONFIG = "config_0";

    private AppContextHolder() {
    }

    /** The value of {@code key} in the config file {@code file}; {@code def} while the file or key is absent. */
    public static String getProperty(String file, String key, String def) {
        try {
            String kept = SharedPrefsProvider.INSTANCE.invoke().getString(KEPT_CONFIG, null);
            JSONObject values = kept == null ? null : new JSONObject(kept).optJSONObject(file);
            return values != null && values.has(key) ? values.optString(key) : def;
        } catch (Exception e) {
            return def;
        }
    }
}
