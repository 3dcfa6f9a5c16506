/*
 * Host callback for the deferred sticker load. When the host page completes, it records tracking
 * event 22013. After 200 ms on the editor's handler, it attaches the current item, clears the
 * selection, refreshes the view, leaves edit mode and drops the item.
 */
package app.editor.background.sticker;

import app.ads.core.core.core.host.Host;
import app.common.lib.data.track.EventTracker;

public class StickerEditorView$5$1 implements Host.Page {
    public final StickerEditorView$5 parent;

    public StickerEditorView$5$1(StickerEditorView$5 outer) {
        this.parent = outer;
    }

    @Override
    public void onComplete() {
        EventTracker.track(String.valueOf(22013));
        StickerEditorView.getHandler(this.parent.editorView).postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The parent's current item is read when the runnable runs, not when onComplete
                // fired, so the attach uses whatever the item is after the delay.
                StickerEditorView.getStickerManager(parent.editorView).attach(StickerEditorView.getPageId(parent.editorView), StickerEditorView.getStickerId(parent.editorView), StickerEditorView$5.getCurrentItem(parent));
                StickerEditorView.clearSelection(parent.editorView);
                StickerEditorView.refreshView(parent.editorView);
                StickerEditorView.getEditView(parent.editorView).setEditMode(0);
                // Reset comes last because the attach above still reads the item.
                StickerEditorView$5.resetItem(parent);
            }
        }, 200L);
    }
}
