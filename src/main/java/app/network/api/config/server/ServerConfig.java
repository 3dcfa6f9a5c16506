package app.network.api.config.server;

import app.core.common.base.config.DefaultHostCache;

/**
 * The app's API server.
 */
public final class ServerConfig {
    private ServerConfig() {
    }

    /** The API base URL. */
    public static String getHost() {
        return DefaultHostCache.getDefaultApiBaseUrl();
    }
}
