/*
 * Tap-only handler: when the finger lifts it tells the edit view's layer operation listener,
 * passing the group layer being handled; other phases are ignored.
 */
package app.editor.layer.touch;

import android.view.MotionEvent;

import app.editor.layer.StickerEditView;

public class BaseActivity implements BitmapLoader {
    @Override
    public void onActionUp(StickerEditView editView, MotionEvent event) {
        // No listener means the tap is ignored.
        if (null != editView.getLayerOperationListener()) {
            editView.getLayerOperationListener().onBaseActivityTap(editView.getHandingGroupLayer());
        }
    }

    @Override
    public void onActionDown(StickerEditView editView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerEditView editView, MotionEvent event) {

    }


}
