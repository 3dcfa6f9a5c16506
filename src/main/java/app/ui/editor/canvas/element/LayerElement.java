package app.ui.editor.canvas.element;

/**
 * What a fixed layer of the canvas was made from: its element type.
 */
public final class LayerElement {
    public int type;
}
