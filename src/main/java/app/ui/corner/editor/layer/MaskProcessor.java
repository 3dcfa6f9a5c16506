/*
 * Builds a dilated alpha mask of a source bitmap on demand. Each pixel's alpha is the largest
 * source alpha in a square of side 2·radius+1, clipped at the edges. setSource discards the old
 * result, and process or getResult computes a new one. All methods share one lock, so the source
 * cannot change mid-computation.
 */
package app.ui.corner.editor.layer;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Grows a layer's shape by {@code radius} pixels: the result is opaque wherever the source has alpha
 * within {@code radius} pixels (a square neighbourhood), transparent elsewhere.
 */
public final class MaskProcessor {
    private final int radius;
    private Bitmap source;
    private Bitmap result;

    public MaskProcessor(int radius) {
        this.radius = radius;
    }

    public synchronized void setSource(Bitmap source) {
        this.source = source;
        // Clearing the result makes the next process recompute for the new source.
        this.result = null;
    }

    /** Computes the mask of the source set last, if not done yet. */
    public synchronized void process() {
        // No work without a source, with a result already cached, or with a recycled bitmap.
        if (source == null || result != null || source.isRecycled()) {
            return;
        }
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        // The square maximum is split into a row pass and then a column pass over the row maxima:
        // radius 2 costs 10 reads per pixel instead of 25.
        int[] rows = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int max = 0;
                // Stops early at alpha 255, since nothing can exceed it.
                for (int i = Math.max(0, x - radius); i <= Math.min(width - 1, x + radius) && max < 255; i++) {
                    max = Math.max(max, Color.alpha(pixels[y * width + i]));
                }
                rows[y * width + x] = max;
            }
        }
        int[] mask = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int max = 0;
                for (int j = Math.max(0, y - radius); j <= Math.min(height - 1, y + radius) && max < 255; j++) {
                    max = Math.max(max, rows[j * width + x]);
                }
                mask[y * width + x] = Color.argb(max, 0, 0, 0);
            }
        }
        result = Bitmap.createBitmap(mask, width, height, Bitmap.Config.ARGB_8888);
    }

    public synchronized Bitmap getResult() {
        process();
        return result;
    }

    public synchronized void release() {
        // Only the source reference is dropped; a cached result is still returned by later
        // getResult calls.
        source = null;
    }
}
