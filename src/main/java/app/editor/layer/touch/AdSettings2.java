/*
 * On finger lift, reports the tap to the edit view's layer operation listener along with the group
 * layer the view is currently handling; press and move do nothing.
 */
package app.editor.layer.touch;

import android.view.MotionEvent;

import app.editor.layer.StickerEditView;

public class AdSettings2 implements BitmapLoader {
    @Override
    public void onActionUp(StickerEditView editView, MotionEvent event) {
        // With no listener set, the tap is dropped silently.
        if (null != editView.getLayerOperationListener()) {
            editView.getLayerOperationListener().onAdSettings2Tap(editView.getHandingGroupLayer());
        }
    }

    @Override
    public void onActionDown(StickerEditView editView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerEditView editView, MotionEvent event) {

    }
}
