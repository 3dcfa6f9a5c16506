/*
 * Reacts only on finger lift by calling the edit view's own tap handling; press and move phases
 * are no-ops.
 */
package app.editor.layer.touch;

import android.view.MotionEvent;

import app.editor.layer.StickerEditView;

public class BasePage implements BitmapLoader {
    @Override
    public void onActionUp(StickerEditView editView, MotionEvent event) {
        // The event itself is not forwarded.
        editView.handleBasePageTap();
    }

    @Override
    public void onActionDown(StickerEditView editView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerEditView editView, MotionEvent event) {

    }


}
