package app.main.ui.editor.layer;

/**
 * A layer of a gallery panel.
 */
public class LayerElement {
}
