package app.ui.editor.canvas.layer.corner;

import android.graphics.Bitmap;

import app.editor.layer.BaseDrawable;
import app.ui.editor.canvas.element.LayerElement;

/**
 * A bitmap layer of the canvas that the canvas places itself, with the element it was made from.
 */
public abstract class BitmapLoader extends BaseDrawable {
    public LayerElement element;

    /** The layer's code among the canvas's fixed layers. */
    public int getCode() {
        return 0;
    }

    public abstract boolean isEmpty();

    public abstract void setBitmap(Bitmap bitmap);

    public abstract Bitmap getBitmap();

    /** Takes the layer back to where the canvas first put it. */
    public void reset() {
        matrix.reset();
    }
}
