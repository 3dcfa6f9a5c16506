package app.editor.core.photo.ui.sticker;

import app.ads.core.core.core.host.Host;
import app.editor.core.photo.data.material.store.item.StickerResource;

/**
 * Hears that the effects panel's bound page may open, and loads it onto the canvas.
 */
public final class PageListener implements Host.Page {
    private final StickerEditorCallback callback;

    public PageListener(StickerEditorCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onComplete() {
        if (StickerEditorCallback.pageOf(callback) instanceof StickerResource) {
            callback.onNewPage((StickerResource) StickerEditorCallback.pageOf(callback));
        }
    }
}
