/*
 * Touch handler that does nothing on press or move and, on finger lift, hands the tap to the edit
 * view's own handling.
 */
package app.editor.layer.touch;

import android.view.MotionEvent;

import app.editor.layer.StickerEditView;

public class AdLoaderParams implements BitmapLoader {
    @Override
    public void onActionUp(StickerEditView editView, MotionEvent event) {
        // The event is not passed on; the edit view gets only the fact of the tap.
        editView.handleAdLoaderParamsTap();
    }

    @Override
    public void onActionDown(StickerEditView editView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerEditView editView, MotionEvent event) {

    }


}
