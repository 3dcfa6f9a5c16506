/*
 * Single-method callback whose handle call returns a boolean result.
 */
package app.camera.preview.callback.ui.touch.listener;

public interface ActionHandler {
    boolean handle();
}
