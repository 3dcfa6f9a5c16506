package app.core.sdk.api.config;

import app.core.common.base.config.DefaultHostCache;

/**
 * Where the image server lives: the app's API base URL.
 */
public final class AdSettings2 {
    private AdSettings2() {
    }

    public static String savedPath() {
        return DefaultHostCache.getDefaultApiBaseUrl();
    }
}
