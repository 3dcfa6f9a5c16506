package app.editor.background.sticker.ui.state;

import app.editor.background.sticker.layers.model.Layer;

/**
 * A layer of the filter model with the state it was made with (its params, or its mask).
 */
public final class LayerEntry {
    public final Layer layer;
    public final Object state;

    private LayerEntry(Layer layer, Object state) {
        this.layer = layer;
        this.state = state;
    }

    public static LayerEntry of(Layer layer, Object state) {
        return new LayerEntry(layer, state);
    }
}
