package app.core.sdk.api.storage;

import android.content.Context;

import java.io.File;

/**
 * Files of the app's cache folder.
 */
public final class CacheFiles {
    private CacheFiles() {
    }

    /** The path of the cache file {@code name}. */
    public static String cacheFile(Context context, String name) {
        return new File(context.getCacheDir(), name).getPath();
    }
}
