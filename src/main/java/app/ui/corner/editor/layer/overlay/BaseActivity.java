/*
 * A photo layer that draws one bitmap through the inherited matrix with its own paint, whose
 * colour filter it also exposes; its size is the bitmap's, and it reports type 0.
 */
package app.ui.corner.editor.layer.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;

import app.ui.corner.editor.element.LayerElement;

/**
 * The canvas's photo layer: its cached bitmap is the rendered photo, drawn through its matrix and colour
 * filter. Overlay layers cut their content out of it.
 */
public class BaseActivity extends BitmapLoader {
    /**
     * Anti-aliasing and bitmap filtering smooth the photo when the matrix scales or rotates it.
     */
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public Bitmap mCachedBitmap;

    public BaseActivity(LayerElement element, Bitmap photo) {
        this.mLayerElement = element;
        this.mCachedBitmap = photo;
    }

    @Override
    public void setCachedBitmap(Bitmap bitmap) {
        mCachedBitmap = bitmap;
    }

    @Override
    public Bitmap getCachedBitmap() {
        return mCachedBitmap;
    }

    public void setColorFilter(ColorFilter filter) {
        paint.setColorFilter(filter);
    }

    @Override
    public ColorFilter getColorFilter() {
        return paint.getColorFilter();
    }

    @Override
    public void draw(Canvas canvas, int flags) {
        // A null or recycled bitmap draws nothing instead of failing, as after recycle sets it to
        // null.
        if (mCachedBitmap != null && !mCachedBitmap.isRecycled()) {
            canvas.drawBitmap(mCachedBitmap, matrix, paint);
        }
    }

    @Override
    public int getWidth() {
        // With no bitmap the layer measures 0 by 0.
        return mCachedBitmap == null ? 0 : mCachedBitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return mCachedBitmap == null ? 0 : mCachedBitmap.getHeight();
    }

    @Override
    public int getType() {
        return 0;
    }
}
