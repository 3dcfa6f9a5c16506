package platform.context.config;

/**
 * The app's config files, as {@link common.gate.core.AppContextHolder} reads them.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static String getConfig(String file, String key, String def) {
        return common.gate.core.AppContextHolder.getProperty(file, key, def);
    }
}
