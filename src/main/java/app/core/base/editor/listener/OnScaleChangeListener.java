package app.core.base.editor.listener;

/**
 * Hears the canvas's zoom.
 */
public interface OnScaleChangeListener {
    void onScaleChanged(float scale);
}
