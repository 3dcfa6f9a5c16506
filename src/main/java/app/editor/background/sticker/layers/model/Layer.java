package app.editor.background.sticker.layers.model;

/**
 * A layer of the sticker canvas, as the editor's model sees it.
 */
public interface Layer {
}
