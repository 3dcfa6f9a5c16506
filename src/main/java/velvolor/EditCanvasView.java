/*
 * Draws one bitmap scaled to fit inside the view with its aspect ratio kept, centred in both
 * directions; setBitmap swaps the image and asks for a redraw.
 */
package velvolor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The edit canvas: the image being edited, fitted into the view and centred.
 */
public class EditCanvasView extends View {
    /**
     * Bitmap filtering smooths the image when the matrix scales it up or down.
     */
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Matrix matrix = new Matrix();
    private Bitmap bitmap;

    public EditCanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        // Schedules onDraw so the new bitmap shows; a null bitmap makes onDraw draw nothing.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        // The matrix is rebuilt on each draw, so size changes apply. For example, a 2000×1000
        // bitmap in a 1000×1000 view is scaled by 0.5 to 1000×500 and moved 250 down.
        matrix.setRectToRect(new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                new RectF(0, 0, getWidth(), getHeight()), Matrix.ScaleToFit.CENTER);
        canvas.drawBitmap(bitmap, matrix, paint);
    }
}
