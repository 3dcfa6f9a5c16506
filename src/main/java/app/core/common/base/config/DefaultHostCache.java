package app.core.common.base.config;

/**
 * Base URL of the app's API server, read from the Java system property {@code app.api.base}.
 */
public final class DefaultHostCache {
    public static final String PROPERTY = "app.api.base";
    public static final String DEFAULT_API_BASE_URL = "http://127.0.0.1:8089/";

    private DefaultHostCache() {
    }

    public static final String getDefaultApiBaseUrl() {
        return System.getProperty(PROPERTY, DEFAULT_API_BASE_URL);
    }
}
