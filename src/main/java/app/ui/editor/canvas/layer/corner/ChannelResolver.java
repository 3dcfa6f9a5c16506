/*
 * Draws a bitmap pinned to the bottom-right corner of a bounds rectangle, scaled down so its width
 * is at most a fraction of the bounds width chosen by the tip position. The first layout call
 * places the image and copies that matrix into savedMatrix. After that, setMatrix records whether
 * a new matrix differs from the saved one, and setTip with true asks for one more layout pass.
 * onDragEnd and reset clear these flags so a later layout can re-anchor the image.
 */
package app.ui.editor.canvas.layer.corner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.ui.editor.canvas.model.overlay.tip.ItemCatalog;
import app.ui.editor.canvas.model.overlay.tip.TipView;
import app.ui.editor.canvas.model.overlay.tip.TipPosition;
import app.ui.editor.canvas.element.LayerElement;

/**
 * 固定在区域右下角的图片图层
 */
public class ChannelResolver extends BitmapLoader {

    public TipView tip;
    public Bitmap bitmap;
    public Paint paint;

    public boolean initialized = false;
    public boolean pendingUpdate = false;
    public boolean matrixChanged = false;
    /**
     * Copy of the matrix placed by the first layout, compared against every matrix passed to
     * setMatrix.
     */
    public Matrix savedMatrix = new Matrix();

    public ChannelResolver(LayerElement layerElement, Bitmap bitmap) {
        super();
        this.element = layerElement;
        if (null != layerElement) {
            this.element.type = 8;
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        if (null != bitmap) {
            this.bitmap = bitmap;
        }
    }

    /**
     * Passing true makes the next layout after initialization rescale and re-anchor the image
     * once.
     */
    public void setTip(TipView tip, boolean t) {
        if (t) {
            pendingUpdate = true;
        }
        this.tip = tip;
    }

    @Override
    public void draw(@NonNull Canvas canvas, int flags) {
        canvas.save();
        Matrix matrix = getMatrix();
        canvas.drawBitmap(bitmap, matrix, paint);
        canvas.restore();
    }

    @Override
    public int getWidth() {
        if (null == bitmap) {
            return 0;
        }
        return bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        if (null == bitmap) {
            return 0;
        }
        return bitmap.getHeight();
    }

    @Override
    public int getType() {
        return 6;
    }

    @Override
    public int getCode() {
        return 229;
    }

    @Override
    public boolean isEmpty() {
        return !ItemCatalog.pool.isEmpty();
    }

    @Nullable
    public TipView getTip() {
        return tip;
    }

    @Override
    public void setBitmap(Bitmap bitmap) {
        // The previous bitmap is recycled before it is replaced, so callers must not keep drawing
        // it.
        if (null != this.bitmap && !this.bitmap.isRecycled()) {
            this.bitmap.recycle();
        }
        this.bitmap = bitmap;
    }

    @Override
    public BitmapLoader setMatrix(@Nullable Matrix matrix) {
        // Matrix.equals with a null argument is false, so a null matrix counts as a change.
        if (matrixEquals(savedMatrix, matrix)) {
            matrixChanged = false;
        } else {
            matrixChanged = true;
        }
        super.setMatrix(matrix);
        return this;
    }

    /**
     * @param bounds 范围
     */
    public void layout(@Nullable RectF bounds) {
        if (null == bounds || null == bitmap) {
            return;
        }
        //图片最大宽度占范围宽度的比例,随提示位置变化
        float width = 0.2f;
        if (tip.getPosition() == TipPosition.TOP) {
            width = 0.4f;
        } else if (tip.getPosition() == TipPosition.BOTTOM) {
            width = 0.5f;
        }
        float sx = 1, sy = 1;
        float w = bounds.width();
        float height = getHeight();
        float wx = getWidth();
        // The image is only ever scaled down; a bitmap narrower than the cap keeps scale 1.
        if (wx > w * width) {
            sx = sy = (float) (w * width / wx);
            wx = width * w;
            height = height * sx;
        }

        //贴靠范围右下角
        float deltaX = bounds.right - wx;
        float deltaY = bounds.bottom - height;

        if (!initialized) {
            // Scale is set before the translation is posted, so the corner offset itself is not
            // scaled.
            getMatrix().reset();
            getMatrix().setScale(sx, sy);
            getMatrix().postTranslate(deltaX, deltaY);

            //saved缓存图片矩阵数值值
            savedMatrix.set(getMatrix());
            initialized = true;
            return;
        }

        if (!pendingUpdate) {
            return;
        }

        pendingUpdate = false;
        //当前矩阵数值
        float[] array = new float[9];
        getMatrix().getValues(array);
        // Indices 0 and 4 are the x and y scale, and 2 and 5 are the x and y translation.
        array[0] = array[4] = sx;
        if (!matrixChanged) {
            array[2] = deltaX;
            array[5] = deltaY;
        } else {
            // After a matrix set through setMatrix, the image is only pulled left or up so it does
            // not pass the bounds corner, and skew terms 1 and 3 are zeroed.
            float X = array[2];
            if (deltaY < array[5]) {
                array[5] = deltaY;
            }
            if (deltaX < X) {
                array[2] = deltaX;
            }
            array[1] = 0;
            array[3] = 0;
        }
        getMatrix().setValues(array);
    }

    @Override
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void onDragEnd() {
        // A moved image keeps its position, while an unmoved one is placed from scratch on the
        // next layout.
        if (matrixChanged) {

            pendingUpdate = false;
        } else {
            initialized = false;
        }
    }

    @Override
    public void reset() {
        super.reset();
        if (null != bitmap && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        bitmap = null;
        matrixChanged = false;
        initialized = false;
        pendingUpdate = false;

    }

    public final boolean matrixEquals(Matrix a, Matrix b) {
        // Compares all nine matrix values, not the object identity.
        return a.equals(b);
    }

    public void resetInitialized() {
        initialized = false;
    }
}
