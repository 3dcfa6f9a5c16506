package app.editor.background.sticker.ui.state;

import java.util.ArrayList;
import java.util.List;

import app.editor.background.sticker.data.filter.preset.action.ActionHandler;
import app.mask.model.MaskInfo;

/**
 * The background layer of a filter session: its key, its mask, and the actions applied to it.
 */
public final class LayerState {
    public String key;
    public MaskInfo mask;
    public final List<ActionHandler> layers = new ArrayList<>();

    public String getKey() {
        return key;
    }

    public MaskInfo getMask() {
        return mask;
    }

    public List<ActionHandler> getLayers() {
        return layers;
    }
}
