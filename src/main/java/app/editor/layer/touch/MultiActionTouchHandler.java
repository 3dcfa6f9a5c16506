/*
 * Drives a gesture on a group layer: press and lift are reported to the layer operation listener
 * with the current group layer, while every move goes to the edit view's multi-touch handling.
 */
package app.editor.layer.touch;

import android.view.MotionEvent;

import app.editor.layer.StickerEditView;

public class MultiActionTouchHandler implements BitmapLoader {
    @Override
    public void onActionDown(StickerEditView editView, MotionEvent event) {
        // Without a listener, press and lift go unreported, yet moves still reach handleMultiTouch
        // because that call has no listener check.
        if (null != editView.getLayerOperationListener()) {
            editView.getLayerOperationListener().onGroupLayerTouchDown(editView.getHandingGroupLayer());
        }
    }

    @Override
    public void onActionMove(StickerEditView editView, MotionEvent event) {
        // 处理多指操作  放大，旋转，位移
        editView.handleMultiTouch(event);
    }

    @Override
    public void onActionUp(StickerEditView editView, MotionEvent event) {
        // Passes the same handled group layer as the press report.
        if (null != editView.getLayerOperationListener()) {
            editView.getLayerOperationListener().onGroupLayerTouchUp(editView.getHandingGroupLayer());
        }
    }
}
