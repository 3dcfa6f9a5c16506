package app.editor.layer.touch;

import android.view.MotionEvent;

import app.editor.layer.StickerEditView;

public class EffectSticker implements BitmapLoader {
    @Override
    public void onActionUp(StickerEditView editView, MotionEvent event) {
        // The tap reaches the listener only when one is registered, carrying the group layer being
        // handled.
        if (null != editView.getLayerOperationListener()) {
            editView.getLayerOperationListener().onEffectStickerTap(editView.getHandingGroupLayer());
        }
    }

    @Override
    public void onActionDown(StickerEditView editView, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerEditView editView, MotionEvent event) {
    }
}
