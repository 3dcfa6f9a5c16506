package app.editor.background.sticker;

import java.util.List;

import app.editor.layer.BaseDrawable;
import app.editor.layer.StickerCanvas;

/**
 * The editor's layers as its panels handle them: the canvas's layers, whether they may be edited, and the
 * id of the sticker in hand.
 */
public final class LayerManager {
    private final StickerCanvas canvas;
    public boolean editable = true;
    public int stickerId;

    public LayerManager(StickerCanvas canvas) {
        this.canvas = canvas;
    }

    public void setStickerId(int stickerId) {
        this.stickerId = stickerId;
    }

    /** Unlocks or locks every layer. */
    public void setEditable(boolean editable) {
        this.editable = editable;
        for (BaseDrawable layer : canvas.getLayersList()) {
            layer.setLocked(!editable);
        }
    }

    public List<BaseDrawable> getLayersList() {
        return canvas.getLayersList();
    }
}
