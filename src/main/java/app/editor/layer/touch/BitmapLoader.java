/*
 * Contract for every touch handler in this package: each receives the edit view and raw event for
 * press, move and lift.
 */
package app.editor.layer.touch;

import android.view.MotionEvent;

import app.editor.layer.StickerEditView;

public interface BitmapLoader {
    void onActionDown(StickerEditView editView, MotionEvent event);

    void onActionMove(StickerEditView editView, MotionEvent event);

    void onActionUp(StickerEditView editView, MotionEvent event);
}
