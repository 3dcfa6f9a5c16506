package editor.app.main.ui.sticker.history;

import android.graphics.Bitmap;

import app.ui.corner.LayerMask;

/**
 * The background mask as it was, scaled to the mask size of the background panel.
 */
public final class MaskState {
    public final Bitmap mask;

    private MaskState(Bitmap mask) {
        this.mask = mask;
    }

    public static MaskState from(LayerMask layer, int size) {
        int width = Math.max(1, Math.min(size, layer.getWidth()));
        int height = Math.max(1, layer.getHeight() * width / Math.max(1, layer.getWidth()));
        return new MaskState(Bitmap.createScaledBitmap(layer.mask, width, height, true));
    }
}
