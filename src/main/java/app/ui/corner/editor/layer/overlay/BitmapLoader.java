package app.ui.corner.editor.layer.overlay;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;

import app.editor.layer.BaseDrawable;
import app.ui.corner.editor.element.LayerElement;

/**
 * A photo layer of the canvas: made from an element, with a rendering of its picture, a blend mode, a
 * colour filter and an alpha.
 */
public abstract class BitmapLoader extends BaseDrawable {
    public LayerElement mLayerElement;
    public String mKey;
    public Object mSource;
    public PorterDuff.Mode mBlendMode;

    /** Sets the rendering of the layer's picture; a layer with none ignores it. */
    public void setCachedBitmap(Bitmap bitmap) {
    }

    public Bitmap getCachedBitmap() {
        return null;
    }

    /** Lets go of the layer's bitmaps. */
    public void recycle() {
        setCachedBitmap(null);
    }

    public ColorFilter getColorFilter() {
        return null;
    }

    public int getAlpha() {
        return 255;
    }
}
