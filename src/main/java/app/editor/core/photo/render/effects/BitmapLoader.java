package app.editor.core.photo.render.effects;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads material images.
 */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    /** The image of the file, or null when there is none. */
    public static Bitmap loadBitmap(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }
}
