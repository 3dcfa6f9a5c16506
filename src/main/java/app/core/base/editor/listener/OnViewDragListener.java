package app.core.base.editor.listener;

/**
 * Hears a layer being dragged over the canvas, by the finger's move.
 */
public interface OnViewDragListener {
    void onDrag(float dx, float dy);
}
