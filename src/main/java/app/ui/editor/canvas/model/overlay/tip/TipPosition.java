package app.ui.editor.canvas.model.overlay.tip;

/**
 * Where a layer's tip shows: above it, below it, or nowhere.
 */
public enum TipPosition {
    NONE,
    TOP,
    BOTTOM
}
