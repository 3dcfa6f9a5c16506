/*
 * Receives Android MotionEvent touch events, returning a boolean per event.
 */
package app.camera.preview.callback.ui.touch.listener;

import android.view.MotionEvent;

public interface AdSettings2 {
    boolean dispatchTouchEvent(MotionEvent event);
}
