/*
 * Touch handler that acts only when the finger lifts, passing the tap to the edit view; press and
 * move events are ignored.
 */
package app.editor.layer.touch;

import android.view.MotionEvent;

import app.editor.layer.StickerEditView;

public class ActionHandler implements BitmapLoader {
    @Override
    public void onActionUp(StickerEditView editView, MotionEvent event) {
        editView.handleActionHandlerTap();
    }

    /**
     * Empty, so a press alone triggers nothing.
     */
    @Override
    public void onActionDown(StickerEditView editView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerEditView editView, MotionEvent event) {

    }

}
