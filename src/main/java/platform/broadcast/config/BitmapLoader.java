package platform.broadcast.config;

import common.gate.core.AppContextHolder;

/**
 * Typed reads of the app's config files ({@link AppContextHolder}).
 */
public final class BitmapLoader {
    public static final BitmapLoader INSTANCE = new BitmapLoader();

    private BitmapLoader() {
    }

    /** The int value of {@code key}; {@code def} when it is absent or no number. */
    public int getInt(String file, String key, int def) {
        try {
            return Integer.parseInt(AppContextHolder.getProperty(file, key, String.valueOf(def)).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    public String getString(String file, String key, String def) {
        return AppContextHolder.getProperty(file, key, def);
    }
}
