package app.editor.core.photo.ui.sticker;

import android.content.Context;

import java.util.Map;

import app.ads.core.core.core.host.Host;
import app.editor.background.sticker.LayerManager;
import app.editor.background.sticker.StickerHelper;
import app.editor.background.sticker.StickerLayer;
import app.editor.core.photo.data.material.store.item.StickerResource;
import app.editor.layer.StickerCanvas;
import app.host.layer.BasePage;

/**
 * The sticker editor as its effects panel sees it: the canvas, the effects materials, and the reward-ad
 * gate of locked ones.
 */
public interface StickerEditorView {
    /** Marks {@code page} as the one chosen in the effects list. */
    void selectPage(StickerResource page);

    private static app.editor.background.sticker.StickerEditorView hub(StickerEditorView v) {
        return (app.editor.background.sticker.StickerEditorView) v;
    }

    /** Hands the effects panel's chosen page to {@code listener}: at once, or after a rewarded ad if it is locked. */
    static void bindPage(StickerEditorView v, Host.Page listener) {
        hub(v).bindEffectsPage(listener);
    }

    /** The effects materials by page key. */
    static Map<String, StickerResource> getStickerCache(StickerEditorView v) {
        return hub(v).effectsCache;
    }

    static StickerCanvas getStickerView(StickerEditorView v) {
        return hub(v).canvas;
    }

    static StickerLayer getStickerLayer(StickerEditorView v) {
        return hub(v).stickerLayer;
    }

    /** The pages the effects panel has loaded in this session, by key. */
    static Map<String, BasePage> getPageCache(StickerEditorView v) {
        return hub(v).pageCache;
    }

    static void resetCache(StickerEditorView v) {
        hub(v).pageCache.clear();
    }

    static void refreshView(StickerEditorView v) {
        hub(v).canvas.refresh();
    }

    /** Shows the handles again after the effects session. */
    static void prepareEdit(StickerEditorView v) {
        hub(v).canvas.setShowHandles(true);
    }

    static LayerManager getLayerManager(StickerEditorView v) {
        return hub(v).layerManager;
    }

    static boolean isEditable(StickerEditorView v) {
        return hub(v).layerManager.editable;
    }

    static StickerHelper getStickerHelper(StickerEditorView v) {
        return hub(v).stickerHelper;
    }

    static Context getContext(StickerEditorView v) {
        return hub(v).getContext();
    }
}
