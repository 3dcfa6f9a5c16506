/*
 * Host callback run when a page completes. If the parent holds a page, it may track the page and
 * mark it attached, then asks the editor to prepare the sticker and finishes the edit.
 */
package app.editor.background.sticker;

import app.ads.core.core.core.host.Host;
import app.common.lib.data.track.EventTracker;
import app.editor.core.core.ReportGate;

public class StickerEditorView$6$1 implements Host.Page {
    public final StickerEditorView$6 parent;

    public StickerEditorView$6$1(StickerEditorView$6 outer) {
        this.parent = outer;
    }

    @Override
    public void onComplete() {
        // With no page there is nothing to track or prepare, so finishEdit is skipped as well.
        if (StickerEditorView$6.getPage(this.parent) == null) {
            return;
        }
        // While ReportGate blocks, the page is neither tracked nor marked attached, but
        // preparation still goes ahead.
        if (!ReportGate.isBlocked()) {
            EventTracker.track(StickerEditorView$6.getPage(this.parent).getKey());
            StickerEditorView$6.getPage(this.parent).setAttached(true);
        }
        // finishEdit below is called right after requesting preparation, without waiting for this
        // result. Only on success is the page set as the sticker layer's animation listener, the
        // parent enabled and the page applied.
        StickerEditorView.prepareSticker(this.parent.editorView, StickerEditorView$6.getPage(this.parent), success -> {
            if (!success) {
                return;
            }
            StickerEditorView.getEditorLayer(this.parent.editorView).getStickerLayer().setOnAnimationListener(StickerEditorView$6.getPage(this.parent));
            StickerEditorView$6.setEnabled(this.parent, true);
            StickerEditorView$6.applyListener(this.parent, StickerEditorView$6.getPage(this.parent));
        });
        StickerEditorView.finishEdit(this.parent.editorView);
    }
}
