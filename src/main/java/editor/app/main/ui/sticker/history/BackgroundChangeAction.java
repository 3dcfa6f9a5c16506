package editor.app.main.ui.sticker.history;

import editor.app.main.ui.element.LayerElement;

/**
 * A history step of the background: the background element chosen, with the mask state at that time.
 */
public final class BackgroundChangeAction {
    public final LayerElement element;
    public final MaskState mask;

    private BackgroundChangeAction(LayerElement element, MaskState mask) {
        this.element = element;
        this.mask = mask;
    }

    public static BackgroundChangeAction of(BackgroundState state, LayerElement element) {
        return new BackgroundChangeAction(element, state.background.mask);
    }
}
