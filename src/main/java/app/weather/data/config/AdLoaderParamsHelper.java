package app.weather.data.config;

/**
 * Resets the weather request settings when the weather manager is released.
 */
public final class AdLoaderParamsHelper {
    private AdLoaderParamsHelper() {
    }

    public static void initDao() {
        AdLoaderParams.sAdType = null;
    }
}
