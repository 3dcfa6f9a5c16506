package app.editor.background.sticker;

import app.ads.core.core.core.host.Host;
import app.editor.core.photo.data.material.store.item.StickerResource;

/**
 * The reward-ad gate of a locked effects material: once the ad has rewarded ({@link StickerEditorView$6$1}),
 * the material is downloaded, attached, and handed to the effects panel's listener.
 */
public class StickerEditorView$6 {
    public final StickerEditorView editorView;
    public final StickerResource page;
    public final Host.Page listener;
    public final Host.Page reward;
    public boolean enabled;

    public StickerEditorView$6(StickerEditorView editorView, StickerResource page, Host.Page listener) {
        this.editorView = editorView;
        this.page = page;
        this.listener = listener;
        this.reward = new StickerEditorView$6$1(this);
    }

    public static StickerResource getPage(StickerEditorView$6 gate) {
        return gate.page;
    }

    public static void setEnabled(StickerEditorView$6 gate, boolean enabled) {
        gate.enabled = enabled;
    }

    /** Hands the unlocked page to the effects panel's listener. */
    public static void applyListener(StickerEditorView$6 gate, StickerResource page) {
        gate.listener.onComplete();
    }
}
