package app.editor.background.sticker.ui.state;

import java.util.ArrayList;
import java.util.List;

import app.editor.background.sticker.data.filter.preset.action.ActionHandler;
import app.editor.background.sticker.layers.model.Layer;
import app.editor.core.photo.render.effects.EffectSticker;

/**
 * The filter model of the editor: the committed filter action, the settings, and the canvas's layers as the
 * model last saw them. Changes go to its callback.
 */
public final class EditorModel {
    public EditorSettings settings = EditorSettings.defaults();
    public List<LayerEntry> layers = new ArrayList<>();
    public ActionHandler action;
    public Runnable callback;

    public void addLayer(LayerEntry entry) {
        layers.add(entry);
        changed();
    }

    public void setCallback(Runnable callback) {
        this.callback = callback;
    }

    /** Takes the canvas's layers anew, each with its params. */
    public void restoreLayers(Iterable<? extends Layer> canvasLayers, LayerFactory factory) {
        layers.clear();
        for (Layer layer : canvasLayers) {
            EffectSticker sticker = layer instanceof EffectSticker ? factory.findSticker((EffectSticker) layer) : null;
            layers.add(LayerEntry.of(layer, sticker == null ? null : sticker.getParams()));
        }
    }

    public ActionHandler getAction() {
        return action;
    }

    public void setAction(ActionHandler action) {
        this.action = action;
        changed();
    }

    private void changed() {
        if (callback != null) {
            callback.run();
        }
    }
}
