package app.editor.background.sticker.ui.state;

import android.graphics.Bitmap;

/**
 * The picture that an edit sub-mode session started from, with a fallback picture when the first is gone.
 */
public final class PendingSource {
    public Bitmap bitmap;
    public String path;
    public Bitmap fallbackBitmap;
    public String fallbackPath;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Bitmap getFallbackBitmap() {
        return fallbackBitmap;
    }
}
