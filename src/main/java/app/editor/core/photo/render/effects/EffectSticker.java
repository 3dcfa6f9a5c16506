package app.editor.core.photo.render.effects;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import app.editor.core.photo.params.AdLoaderParams;
import app.editor.layer.BaseDrawable;
import app.ui.corner.LayerMask;

/**
 * A sticker layer: a bitmap on the canvas, drawn with the blend mode of its params, through its own mask
 * when it has one.
 */
public class EffectSticker extends BaseDrawable {
    public final AdLoaderParams params;
    public Bitmap bitmap;
    public LayerMask mask;
    public int type = 1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public EffectSticker(AdLoaderParams params, Bitmap bitmap) {
        this.params = params;
        this.bitmap = bitmap;
    }

    public AdLoaderParams getParams() {
        return params;
    }

    /** The params, as the model reads the sticker's source. */
    public AdLoaderParams getStickerInfo() {
        return params;
    }

    /** Makes the layer ready to draw: shown, with no transform yet. */
    public void prepare() {
        matrix.reset();
        visible = true;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int getType() {
        return type;
    }

    /** Puts the layer where {@code matrix} says. */
    public void transform(Matrix matrix) {
        this.matrix.set(matrix);
    }

    public LayerMask getMask() {
        return mask;
    }

    /** Drops the layer's mask. */
    public void release() {
        mask = null;
    }

    @Override
    public void draw(Canvas canvas, int flags) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        paint.setXfermode(params.activity == null ? null
                : new PorterDuffXfermode(PorterDuff.Mode.values()[params.activity.blendMode]));
        if (mask == null) {
            canvas.drawBitmap(bitmap, matrix, paint);
            return;
        }
        int save = canvas.saveLayer(null, paint);
        canvas.drawBitmap(bitmap, matrix, null);
        mask.draw(canvas, flags);
        canvas.restoreToCount(save);
    }

    @Override
    public int getWidth() {
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    @Override
    public int getHeight() {
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    @Override
    public EffectSticker copy() {
        EffectSticker copy = new EffectSticker(params, bitmap);
        copy.type = type;
        copy.matrix.set(matrix);
        return copy;
    }
}
