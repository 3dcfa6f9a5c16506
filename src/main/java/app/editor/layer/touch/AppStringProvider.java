/*
 * On finger lift, forwards the tap and the edit view's current group layer to its layer operation
 * listener; press and move are left empty.
 */
package app.editor.layer.touch;

import android.view.MotionEvent;

import app.editor.layer.StickerEditView;

public class AppStringProvider implements BitmapLoader {
    @Override
    public void onActionUp(StickerEditView editView, MotionEvent event) {
        // The listener is read twice, so this check guards only against it being unset, and a tap
        // is lost when none exists.
        if (null != editView.getLayerOperationListener()) {
            editView.getLayerOperationListener().onAppStringProviderTap(editView.getHandingGroupLayer());
        }
    }

    @Override
    public void onActionDown(StickerEditView editView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerEditView editView, MotionEvent event) {

    }
}
