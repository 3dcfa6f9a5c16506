/*
 * Builds one OkHttp client lazily, with a 10 second connect timeout and a 15 second read timeout,
 * and create() returns that same client on every call.
 */
package app.ai.image.template.player.preload;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

/**
 * The HTTP client of the video player's data sources.
 */
public final class BitmapLoader {
    private static volatile OkHttpClient client;

    private BitmapLoader() {
    }

    public static OkHttpClient create() {
        // Double-checked locking on the volatile field ensures that concurrent first calls build
        // only one client.
        if (client == null) {
            synchronized (BitmapLoader.class) {
                if (client == null) {
                    client = new OkHttpClient.Builder()
                            .connectTimeout(10, TimeUnit.SECONDS)
                            .readTimeout(15, TimeUnit.SECONDS)
                            .build();
                }
            }
        }
        return client;
    }
}
