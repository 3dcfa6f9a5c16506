package app.weather.data.config;

/**
 * The ad type that the app set for its weather requests.
 */
public final class AdLoaderParams {
    static String sAdType;

    private AdLoaderParams() {
    }

    public static void adType(String adType) {
        sAdType = adType;
    }
}
