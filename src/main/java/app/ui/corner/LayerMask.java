package app.ui.corner;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.editor.layer.BaseDrawable;
import editor.app.main.ui.layer.mask.MaskElement;

/**
 * The cutout mask over the canvas's background: the background shows where the mask bitmap is opaque.
 * Drawn after the background, it keeps the background only inside its alpha; hidden, it keeps all of it.
 */
public class LayerMask extends BaseDrawable implements MaskElement {
    public Bitmap mask;
    public boolean hidden;
    public boolean dirty;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public LayerMask(Bitmap mask) {
        this.mask = mask.isMutable() ? mask : mask.copy(Bitmap.Config.ARGB_8888, true);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    @Override
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        dirty = true;
    }

    /** Makes the mask fully opaque, so the whole background shows. */
    public void clearMask() {
        mask.eraseColor(Color.BLACK);
        dirty = true;
    }

    /** Marks the mask changed; the canvas draws it anew. */
    public void invalidate() {
        dirty = true;
    }

    @Override
    public void draw(Canvas canvas, int flags) {
        if (!hidden) {
            canvas.drawBitmap(mask, matrix, paint);
        }
        dirty = false;
    }

    @Override
    public int getWidth() {
        return mask.getWidth();
    }

    @Override
    public int getHeight() {
        return mask.getHeight();
    }

    @Override
    public int getType() {
        return 5;
    }
}
