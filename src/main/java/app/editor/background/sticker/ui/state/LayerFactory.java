package app.editor.background.sticker.ui.state;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import app.editor.background.sticker.layers.model.Layer;
import app.editor.core.photo.params.AdLoaderParams;
import app.editor.core.photo.render.effects.EffectSticker;
import app.editor.layer.BaseDrawable;
import app.editor.layer.StickerCanvas;
import app.mask.model.MaskInfo;

/**
 * Makes and finds the layers of a filter session on the canvas.
 */
public final class LayerFactory {
    private final StickerCanvas canvas;
    private final List<Layer> layers = new ArrayList<>();

    public LayerFactory(StickerCanvas canvas) {
        this.canvas = canvas;
    }

    /** The layers it made. */
    public List<Layer> getLayers() {
        return layers;
    }

    /** Puts {@code bitmap} on the canvas as a sticker layer of {@code type}. */
    public EffectSticker createSticker(StickerCanvas canvas, int type, Bitmap bitmap) {
        EffectSticker sticker = new EffectSticker(new AdLoaderParams(), bitmap);
        sticker.setType(type);
        canvas.attachLayer(sticker);
        layers.add(sticker);
        return sticker;
    }

    /** The canvas's own record of the sticker, or null when it is not on the canvas. */
    public EffectSticker findSticker(EffectSticker sticker) {
        return canvas.contains(sticker) ? sticker : null;
    }

    /** Selects the layer whose key is {@code key}, the background's when none is. */
    public void select(String key) {
        for (BaseDrawable layer : canvas.getLayersList()) {
            if (String.valueOf(System.identityHashCode(layer)).equals(key)) {
                canvas.selectLayer(layer);
                return;
            }
        }
        canvas.selectLayer(null);
    }

    /** The mask layer of {@code mask}: the background's mask. */
    public Layer findLayer(MaskInfo mask) {
        return mask == null ? null : canvas.getBackgroundLayerMask();
    }
}
