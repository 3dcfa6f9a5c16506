package app.editor.layer;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;

import app.editor.background.sticker.layers.model.Layer;

/**
 * A layer of the canvas: its content is drawn through its matrix; a hidden layer is not drawn and a
 * locked one does not move.
 */
public abstract class BaseDrawable extends app.editor.core.ui.layer.model.BitmapLoader implements Layer {
    public Matrix matrix = new Matrix();
    public boolean visible = true;
    public boolean locked;

    public Matrix getMatrix() {
        return matrix;
    }

    public BaseDrawable setMatrix(Matrix matrix) {
        this.matrix.set(matrix);
        return this;
    }

    public abstract void draw(Canvas canvas, int flags);

    public abstract int getWidth();

    public abstract int getHeight();

    public abstract int getType();

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    /** The layer's corners on the canvas, in the order top left, top right, bottom right, bottom left. */
    public float[] getCorners() {
        float[] corners = {0, 0, getWidth(), 0, getWidth(), getHeight(), 0, getHeight()};
        matrix.mapPoints(corners);
        return corners;
    }

    public RectF getBounds() {
        RectF bounds = new RectF(0, 0, getWidth(), getHeight());
        matrix.mapRect(bounds);
        return bounds;
    }

    /** Whether the canvas point lies on the layer's content. */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[1] >= 0 && point[0] <= getWidth() && point[1] <= getHeight();
    }

    /** A copy of the layer at the same place, or null for a layer that cannot be copied. */
    public BaseDrawable copy() {
        return null;
    }
}
