package app.editor.core.ui.layer.model;

import app.editor.core.ui.background.sticker.item.BaseActivity;

/**
 * The root of the canvas's layers: the layer in hand and the sticker item it shows, if any.
 */
public class BitmapLoader {
    /** The sticker item the layer shows. */
    public BaseActivity selectedItem;

    /** The layer that edits act on: this one. */
    public BitmapLoader getCurrentLayer() {
        return this;
    }
}
