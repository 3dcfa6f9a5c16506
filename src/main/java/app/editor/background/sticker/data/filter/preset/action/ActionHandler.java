package app.editor.background.sticker.data.filter.preset.action;

import app.common.render.engine.core.filter.preset.Registry;
import app.core.base.base.base.filter.EffectSticker;

/**
 * A filter action on the editor's background: a lookup filter of the filter strip at an intensity, or an
 * adjust tool's action, by key.
 */
public class ActionHandler {
    public final String key;
    public final EffectSticker filter;
    public float intensity = 1f;

    public ActionHandler(String key, EffectSticker filter) {
        this.key = key;
        this.filter = filter;
    }

    public String getKey() {
        return key;
    }

    /** Whether the action changes nothing: no lookup filter and no adjustment. */
    public boolean isEmpty() {
        return (filter == null || filter.path == null) && !Registry.contains(key);
    }
}
