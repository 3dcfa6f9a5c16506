package editor.app.main.ui.settings;

import editor.app.main.ui.resource.background.model.item.ActionHandler;

/**
 * A new background waiting to be confirmed: the picture item and where it came from.
 */
public final class AdSettings2 {
    public final String source;
    public final ActionHandler item;

    public AdSettings2(String source, ActionHandler item) {
        this.source = source;
        this.item = item;
    }
}
