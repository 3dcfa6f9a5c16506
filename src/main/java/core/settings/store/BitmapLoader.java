package core.settings.store;

import android.content.Context;

import lib.core.app.AppContextHolder;

/**
 * Reads the settings that the app stores in its preference files.
 */
public final class BitmapLoader {
    public static final BitmapLoader INSTANCE = new BitmapLoader();

    private BitmapLoader() {
    }

    public String read(String file, String key, String def) {
        return AppContextHolder.getContext().getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, def);
    }
}
