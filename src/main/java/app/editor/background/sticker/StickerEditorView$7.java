package app.editor.background.sticker;

import app.ads.core.core.core.host.Host;

/**
 * The reward-ad gate of a locked sticker page: once the ad has rewarded ({@link StickerEditorView$7$1}), the
 * page opens and the pages strip is drawn anew.
 */
public class StickerEditorView$7 {
    public final StickerEditorView editorView;
    public final String key;
    public final Object page;
    public final Host.Page reward;

    public StickerEditorView$7(StickerEditorView editorView, String key, Object page) {
        this.editorView = editorView;
        this.key = key;
        this.page = page;
        this.reward = new StickerEditorView$7$1(this);
    }

    public static Object getKey(StickerEditorView$7 gate) {
        return gate.key;
    }

    public static Object getPage(StickerEditorView$7 gate) {
        return gate.page;
    }
}
