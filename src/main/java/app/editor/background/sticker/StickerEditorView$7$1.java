/*
 * Host callback run when a page completes. It tracks the parent's key when one is set and
 * reporting is not blocked. Then, 200 ms later, it refreshes the parent's page if that page is a
 * BasePage.
 */
package app.editor.background.sticker;

import app.ads.core.core.core.host.Host;
import app.common.lib.data.track.EventTracker;
import app.editor.core.ui.background.sticker.page.BasePage;
import app.editor.core.core.ReportGate;

public class StickerEditorView$7$1 implements Host.Page {
    public final StickerEditorView$7 parent;

    public StickerEditorView$7$1(StickerEditorView$7 outer) {
        this.parent = outer;
    }

    @Override
    public void onComplete() {
        if (StickerEditorView$7.getKey(this.parent) != null && !ReportGate.isBlocked()) {
            EventTracker.track(String.valueOf(StickerEditorView$7.getKey(this.parent)));
        }
        StickerEditorView.getHandler(this.parent.editorView).postDelayed(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The page is looked up when the runnable runs, so a page replaced during the
                // delay is the one checked. Pages that are not BasePage are left alone.
                if (StickerEditorView$7.getPage(parent) instanceof BasePage) {
                    ((BasePage) StickerEditorView$7.getPage(parent)).refresh();
                }
            }
        }, 200L);
    }
}
