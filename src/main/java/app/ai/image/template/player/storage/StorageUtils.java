package app.ai.image.template.player.storage;

import android.content.Context;

import java.io.File;

/**
 * Folders of the video player.
 */
public final class StorageUtils {
    private StorageUtils() {
    }

    /** The video cache's own folder in the app's cache (the cache evicts whatever else is in it). */
    public static File getCacheRoot(Context context) {
        return new File(context.getCacheDir(), "video");
    }
}
