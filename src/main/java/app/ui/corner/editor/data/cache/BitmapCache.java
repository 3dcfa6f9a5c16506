package app.ui.corner.editor.data.cache;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

/**
 * The editor's bitmaps by key, kept while the editor needs them.
 */
public final class BitmapCache {
    private static final BitmapCache INSTANCE = new BitmapCache();

    private final Map<String, Bitmap> bitmaps = new HashMap<>();

    private BitmapCache() {
    }

    public static BitmapCache getInstance() {
        return INSTANCE;
    }

    public synchronized void put(String key, Bitmap bitmap) {
        bitmaps.put(key, bitmap);
    }
}
