/*
 * Clear-mode handler where only finger lift acts, calling the edit view's clear routine.
 */
package app.editor.layer.touch;

import android.view.MotionEvent;

import app.editor.layer.StickerEditView;

public class ClearTouchHandler implements BitmapLoader {
    @Override
    public void onActionUp(StickerEditView editView, MotionEvent event) {
        // 清除模式 抬起时清除动作
        editView.clearOnActionUp();
    }

    /**
     * Press and move are empty, so nothing is cleared before the lift.
     */
    @Override
    public void onActionDown(StickerEditView editView, MotionEvent event) {

    }

    @Override
    public void onActionMove(StickerEditView editView, MotionEvent event) {

    }
}
