package app.editor.background.effect.menu.panel.sticker;

import app.toolbar.handler.AdParamsHolder;

/**
 * The handler of the sticker tool; a paged handler pages its items.
 */
public class StickerEffect extends AdParamsHolder {
    public final boolean paged;

    public StickerEffect(boolean paged) {
        this.paged = paged;
    }
}
