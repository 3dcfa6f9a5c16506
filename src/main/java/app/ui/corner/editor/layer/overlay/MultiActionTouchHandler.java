/*
 * Renders one editor layer by compositing shared content (a cached bitmap drawn with the
 * activity's matrix) against this layer's own bitmap, drawn with the layer matrix, using stacked
 * offscreen layers and Porter-Duff modes. draw picks a blend mode and opacity from the element's
 * effect, then hands off to drawSimpleLayer or drawBlendLayer by mode; drawLayer is a separate
 * entry that either cuts the composite out of a background color or overlays a mask bitmap. The
 * mask bitmap is built off the UI thread by updateMask, which setBitmap and setMode trigger, and
 * the callback hears when it finishes. One shared Paint carries alpha, filter and xfermode between
 * these steps, so the order in which each is set before a saveLayer matters. mDisableMask is only
 * ever set to true here, so once masking is switched off it stays off for this object.
 */
package app.ui.corner.editor.layer.overlay;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

import androidx.annotation.NonNull;

import bolts.Task;

import app.promo.ads.model.EditRendererBean;
import app.promo.ads.model.ads.util.ColorFilterUtils;
import app.ui.corner.editor.element.LayerElement;
import app.ui.corner.editor.layer.MaskProcessor;
import app.ui.corner.editor.layer.KeyGenerator;
import app.ui.corner.editor.data.cache.BitmapCache;
import app.ui.corner.editor.data.effect.blend.LayerEffect;
import common.core.base.util.StringDecoder;

public class MultiActionTouchHandler extends BitmapLoader {

    /**
     * Filled into the canvas by drawLayer and drawBlendLayer when their mode argument is 2.
     */
    public int mBackgroundColor = Color.parseColor(StringDecoder.decode(""));
    public Paint mPaint;

    public Bitmap mBitmap;
    public Bitmap mCachedBitmap = null;
    public Bitmap mMaskBitmap;

    public BaseActivity mActivity;
    /**
     * Mode 0 makes draw use drawSimpleLayer and any other value drawBlendLayer; updateMask builds
     * a mask only in mode 1.
     */
    public int mMode = 1;
    /**
     * A one-way latch: effects, color filters, masks, handlers and a supplied cached bitmap all
     * set it, and no code here clears it. Copies start with it false.
     */
    public boolean mDisableMask = false;
    public EditRendererBean mActionHandler;
    public ColorMatrixColorFilter mColorFilter;
    public PorterDuffXfermode mCurrentXfermode;

    /**
     * This and the next three xfermodes are created on first use and then reused for every draw.
     */
    public PorterDuffXfermode mDstOutXfermode;

    public PorterDuffXfermode mSrcXfermode;
    public PorterDuffXfermode mSrcInXfermode;
    public PorterDuffXfermode mDstInXfermode;
    public MaskProcessor mMaskProcessor;

    public AdSettings2 mCallback;

    public MultiActionTouchHandler(BaseActivity baseActivity, LayerElement layerElement, Bitmap bitmap) {
        this.mLayerElement = layerElement;
        if (layerElement != null)
            layerElement.mLayerType = 7;
        // The element's key starts as the activity element's key; copy overwrites it afterwards.
        this.mLayerElement.mKey = baseActivity.mLayerElement.mKey;
        this.mActivity = baseActivity;
        this.mPaint = new Paint();
        this.mPaint.setAntiAlias(true);
        this.mBitmap = bitmap;

        // Seeds the content bitmap from the activity; getCachedBitmap retries the lookup later if
        // this is null.
        this.mCachedBitmap = baseActivity.getCachedBitmap();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    @Override
    public int getHeight() {
        Bitmap bitmap = this.mBitmap;
        return bitmap == null ? 0 : bitmap.getHeight();
    }

    /**
     * mActivity is returned as a BitmapLoader, the same type drawContent uses to fetch its matrix.
     */
    public BitmapLoader getActivity() {
        return this.mActivity;
    }

    public void drawLayer(@NonNull Canvas canvas, int i) {
        if (this.mBitmap == null) {
            return;
        }
        LayerEffect layerEffect = this.mLayerElement.mEffect;
        // Any active effect, or any mask, handler, source or fallback on the element, disables
        // masking before the mask branch below is tested.
        if (layerEffect != null && layerEffect.mState != 0) {
            this.mDisableMask = true;
        } else {
            LayerElement layerElement = this.mLayerElement;
            if (layerElement.mMask != null) {
                this.mDisableMask = true;
            } else if (layerElement.mActionHandler != null) {
                this.mDisableMask = true;
            } else if (layerElement.mSource != null) {
                this.mDisableMask = true;
            } else if (layerElement.mFallback != null) {
                this.mDisableMask = true;
            }
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        Paint paint = this.mPaint;
        paint.setAlpha(255);
        this.mPaint.setColorFilter(null);
        this.mPaint.setXfermode(null);
        // The outer layer uses a paint reset to full alpha with no filter or xfermode, so it
        // composites normally. 31 is Canvas.ALL_SAVE_FLAG.
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, width, height, this.mPaint, 31);
        // Mode 2 paints the background, then punches out the area where this bitmap and the
        // content overlap.
        if (i == 2) {
            canvas.drawColor(this.mBackgroundColor);
            if (this.mDstOutXfermode == null) {
                this.mDstOutXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
            }
            this.mPaint.setXfermode(this.mDstOutXfermode);
            // This layer is composited back with DST_OUT, so whatever ends up in it erases the
            // background beneath it.
            int saveLayer2 = canvas.saveLayer(0.0f, 0.0f, width, height, this.mPaint, 31);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            this.mPaint.setXfermode(null);
            canvas.drawBitmap(this.mBitmap, getMatrix(), this.mPaint);
            if (this.mSrcXfermode == null) {
                this.mSrcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
            }
            if (this.mSrcInXfermode == null) {
                this.mSrcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            }
            this.mPaint.setXfermode(this.mSrcInXfermode);
            // SRC_IN keeps the content only where the bitmap drawn just before it has alpha. The
            // result is then the shape that gets punched out.
            int saveLayer3 = canvas.saveLayer(0.0f, 0.0f, width, height, this.mPaint, 31);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            this.mPaint.setXfermode(null);
            drawContent(canvas, this.mPaint);
            // Layers are restored innermost first, so each one composites into its parent with the
            // xfermode it was saved with.
            canvas.restoreToCount(saveLayer3);
            canvas.restoreToCount(saveLayer2);
            canvas.restoreToCount(saveLayer);
        } else if (!this.mDisableMask && i != 2 && this.mMaskBitmap != null) {
            int saveLayer4 = canvas.saveLayer(0.0f, 0.0f, width, height, this.mPaint, 31);
            this.mPaint.setColorFilter(null);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            if (this.mSrcXfermode == null) {
                this.mSrcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
            }
            this.mPaint.setXfermode(this.mSrcXfermode);
            // With SRC the content replaces the cleared layer instead of blending into it.
            drawContent(canvas, this.mPaint);
            if (this.mSrcInXfermode == null) {
                this.mSrcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            }
            this.mPaint.setXfermode(this.mSrcInXfermode);
            // Composited with SRC_IN, the mask pixels survive only where the content drawn above
            // has alpha.
            int saveLayer5 = canvas.saveLayer(0.0f, 0.0f, width, height, this.mPaint, 31);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            this.mPaint.setXfermode(null);
            canvas.drawBitmap(this.mMaskBitmap, getMatrix(), this.mPaint);
            canvas.restoreToCount(saveLayer5);
            canvas.restoreToCount(saveLayer4);
        }
    }

    /**
     * draw has already put the effect's blend xfermode and opacity alpha on mPaint. The saveLayer
     * below picks them up together with the color filter, so this whole layer is blended and faded
     * as one unit.
     */
    public final void drawBlendLayer(Canvas canvas, int i) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        if (i == 2) {
            canvas.drawColor(this.mBackgroundColor);
        }
        this.mPaint.setColorFilter(this.mColorFilter);
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, width, height, this.mPaint, 31);
        // Alpha is reset only after the layer is saved, so the opacity applies to the composite
        // and not a second time to the content inside it.
        this.mPaint.setAlpha(255);
        // In CLEAR mode the color argument is ignored and the layer becomes fully transparent.
        canvas.drawColor(-1, PorterDuff.Mode.CLEAR);
        if (this.mSrcXfermode == null) {
            this.mSrcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        }
        this.mPaint.setColorFilter(null);
        this.mPaint.setXfermode(this.mSrcXfermode);
        drawContent(canvas, this.mPaint);
        if (this.mDstInXfermode == null) {
            this.mDstInXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
        }
        this.mPaint.setXfermode(this.mDstInXfermode);
        // DST_IN keeps the content already in the outer layer only where this layer's bitmap has
        // alpha. The bitmap acts as a stencil, and its colors do not appear.
        int saveLayer2 = canvas.saveLayer(0.0f, 0.0f, width, height, this.mPaint, 31);
        this.mPaint.setXfermode(null);
        Matrix matrix = getMatrix();
        canvas.drawBitmap(this.mBitmap, matrix, this.mPaint);
        canvas.restoreToCount(saveLayer2);
        canvas.restoreToCount(saveLayer);
        // The mask pass is saved while the xfermode is still null from the step above, so it
        // composites normally and only the color filter applies.
        if (!this.mDisableMask && i != 2 && this.mMaskBitmap != null) {
            this.mPaint.setColorFilter(this.mColorFilter);
            int saveLayer3 = canvas.saveLayer(0.0f, 0.0f, width, height, this.mPaint, 31);
            this.mPaint.setColorFilter(null);
            canvas.drawColor(0, PorterDuff.Mode.CLEAR);
            if (this.mSrcXfermode == null) {
                this.mSrcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
            }
            this.mPaint.setXfermode(this.mSrcXfermode);
            drawContent(canvas, this.mPaint);
            if (this.mSrcInXfermode == null) {
                this.mSrcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
            }
            this.mPaint.setXfermode(this.mSrcInXfermode);
            int saveLayer4 = canvas.saveLayer(0.0f, 0.0f, width, height, this.mPaint, 31);
            this.mPaint.setXfermode(null);
            Matrix matrix2 = getMatrix();
            canvas.drawBitmap(this.mMaskBitmap, matrix2, this.mPaint);
            canvas.restoreToCount(saveLayer4);
            canvas.restoreToCount(saveLayer3);
        }
    }

    /**
     * Unlike drawBlendLayer, the layer bitmap is composited with SRC_IN onto the content. What
     * shows is the bitmap's own pixels, clipped to where the content has alpha, and no mask pass
     * runs.
     */
    public final void drawSimpleLayer(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();
        this.mPaint.setColorFilter(this.mColorFilter);
        // The layer picks up the color filter along with whatever alpha and xfermode draw has left
        // on mPaint.
        int saveLayer = canvas.saveLayer(0.0f, 0.0f, width, height, this.mPaint, 31);
        this.mPaint.setAlpha(255);
        this.mPaint.setColorFilter(null);
        canvas.drawColor(0, PorterDuff.Mode.CLEAR);
        if (this.mSrcXfermode == null) {
            this.mSrcXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
        }
        this.mPaint.setXfermode(this.mSrcXfermode);
        drawContent(canvas, this.mPaint);
        if (this.mSrcInXfermode == null) {
            this.mSrcInXfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
        }
        this.mPaint.setXfermode(this.mSrcInXfermode);
        int saveLayer2 = canvas.saveLayer(0.0f, 0.0f, width, height, this.mPaint, 31);
        this.mPaint.setXfermode(null);
        Matrix matrix = getMatrix();
        canvas.drawBitmap(this.mBitmap, matrix, this.mPaint);
        canvas.restoreToCount(saveLayer2);
        canvas.restoreToCount(saveLayer);
    }

    public void setBitmap(Bitmap bitmap) {
        // updateMask clears the current mask at once, so draws skip the mask until the background
        // build finishes.
        this.mBitmap = bitmap;
        updateMask();
    }

    @Override
    public void draw(@NonNull Canvas canvas, int i) {
        if (this.mBitmap == null) {
            return;
        }
        LayerEffect layerEffect = this.mLayerElement.mEffect;
        if (layerEffect != null) {
            PorterDuff.Mode blendMode = layerEffect.getBlendMode();
            this.mBlendMode = blendMode;
            // A null blend mode from the effect leaves no xfermode, so the layer composites
            // normally.
            this.mCurrentXfermode = blendMode != null ? new PorterDuffXfermode(blendMode) : null;
            // Opacity is a percentage mapped to 0–255 with integer division: 50 gives 12750 / 100
            // = 127, 100 gives 255.
            this.mPaint.setAlpha((this.mLayerElement.mEffect.mOpacity * 255) / 100);
            // Any effect, even one without a blend mode, switches masking off for good.
            this.mDisableMask = true;
        } else {
            this.mCurrentXfermode = null;
            this.mPaint.setAlpha(255);
        }
        this.mPaint.setXfermode(this.mCurrentXfermode);
        if (getMode() == 0) {
            drawSimpleLayer(canvas);
        } else {
            drawBlendLayer(canvas, i);
        }
    }

    @Override
    public int getWidth() {
        Bitmap bitmap = this.mBitmap;
        return bitmap == null ? 0 : bitmap.getWidth();
    }

    // Builds the mask bitmap in the background, then notifies the callback on the UI thread.
    public final void updateMask() {
        // The old mask is dropped before the new one is built, so draws skip it until the task
        // assigns a new one.
        this.mMaskBitmap = null;
        if (this.mMode == 1 && !this.mDisableMask) {
            Task.callInBackground(() -> {
                // A processor left from an earlier run has process() called on it before it is
                // replaced.
                MaskProcessor maskProcessor = MultiActionTouchHandler.this.mMaskProcessor;

                if (maskProcessor != null) {
                    maskProcessor.process();
                }

                // Each run creates and stores a new processor, so a later run sees this one as the
                // previous processor.
                MaskProcessor newProcessor = MultiActionTouchHandler.this.mMaskProcessor = new MaskProcessor(10);

                Bitmap bitmap = mBitmap;
                if (bitmap != null) {
                    newProcessor.setSource(bitmap);
                    // A null result keeps mMaskBitmap at the null set above, and the mask branches
                    // then skip drawing.
                    Bitmap maskBitmap = mMaskProcessor.getResult();
                    if (maskBitmap != null) {
                        mMaskBitmap = maskBitmap;
                    }
                    mMaskProcessor.release();
                }

                return null;
            }).continueWith(task -> {
                AdSettings2 callback = mCallback;
                if (callback != null) {
                    callback.onComplete();
                }
                return null;
            }, Task.UI_THREAD_EXECUTOR);

        } else {
            this.mMaskBitmap = null;
        }
    }

    @Override
    public void setCachedBitmap(Bitmap bitmap) {
        this.mCachedBitmap = bitmap;
        // Supplying a cached bitmap directly also disables masking.
        this.mDisableMask = true;
    }

    public void disableMask() {
        this.mDisableMask = true;
    }

    /**
     * Content is drawn with the activity's matrix, not this layer's. This object's cached bitmap
     * takes precedence over the activity's, and nothing is drawn if both are null or there is no
     * activity.
     */
    public final void drawContent(Canvas canvas, Paint paint) {
        BitmapLoader iBitmapLoader = this.mActivity;
        if (iBitmapLoader != null) {
            Matrix matrix = iBitmapLoader.getMatrix();
            if (this.mCachedBitmap != null) {
                canvas.drawBitmap(this.mCachedBitmap, matrix, paint);
            } else if (this.mActivity.getCachedBitmap() != null) {
                canvas.drawBitmap(this.mActivity.getCachedBitmap(), matrix, paint);
            }
        }
    }

    @Override
    public Bitmap getCachedBitmap() {
        if (this.mCachedBitmap == null) {
            BaseActivity baseActivity = this.mActivity;
            if (baseActivity != null) {
                this.mCachedBitmap = baseActivity.getCachedBitmap();
            }
        }
        return this.mCachedBitmap;
    }

    public Bitmap getBitmap() {
        return this.mBitmap;
    }

    public void saveCachedBitmap() {
        Bitmap bitmap = this.mCachedBitmap;
        if (bitmap == null) {
            return;
        }
        // Each call generates a new key and stores another cache entry under it, then records that
        // key on the element.
        this.mLayerElement.mKey = String.valueOf(KeyGenerator.generate());
        BitmapCache.getInstance().put(this.mLayerElement.mKey, this.mCachedBitmap);
    }

    public MultiActionTouchHandler copy() {
        // The constructor runs again, so the copy's element also gets layer type 7 and the
        // activity's key before the key is copied over below.
        MultiActionTouchHandler overlay = new MultiActionTouchHandler(this.mActivity, this.mLayerElement.getElement(), this.mBitmap);
        overlay.mLayerElement.mKey = this.mLayerElement.mKey;

        Matrix matrix = this.getMatrix();
        // The matrix is copied so later transforms on the copy leave the original untouched.
        Matrix matrix2 = new Matrix(matrix);
        overlay.mKey = this.mKey;
        overlay.mSource = this.mSource;
        overlay.setMatrix(matrix2);
        // mMode is assigned directly, skipping setMode, so the copy builds no mask and starts
        // without this object's mask bitmap, color filter or handler.
        overlay.mMode = this.mMode;
        return overlay;
    }

    @Override
    public void recycle() {
        super.recycle();
        // With the bitmap gone, draw and drawLayer return early and getWidth and getHeight report
        // 0.
        this.mBitmap = null;
    }

    @Override
    public ColorFilter getColorFilter() {
        return mColorFilter;
    }

    @Override
    public int getAlpha() {
        // Reflects the opacity applied by the most recent draw, or 255 when there was no effect.
        return mPaint.getAlpha();
    }

    public void setActionHandler(EditRendererBean editRendererBean) {
        // The caller's object is not kept. Its values go through copyFrom into an instance owned
        // by this object and reused on later calls.
        if (this.mActionHandler == null) {
            this.mActionHandler = new EditRendererBean();
        }

        this.mActionHandler.copyFrom(editRendererBean);
        updateColorFilter();
    }

    public void setCallback(AdSettings2 callback) {
        this.mCallback = callback;
    }

    public void saveBitmap() {
        Bitmap bitmap = this.mBitmap;
        if (bitmap == null) {
            return;
        }
        // Like saveCachedBitmap, each call creates a new key, here stored as the element's path.
        this.mLayerElement.mPath = String.valueOf(KeyGenerator.generate());
        BitmapCache.getInstance().put(this.mLayerElement.mPath, this.mBitmap);
    }

    public int getMode() {
        return this.mMode;
    }

    public void updateColorFilter() {
        // A handler set on this object takes priority over the element's. Any resulting filter
        // switches masking off for good.
        EditRendererBean editRendererBean = this.mActionHandler;
        if (editRendererBean != null) {
            this.mColorFilter = ColorFilterUtils.createColorFilter(editRendererBean);
            this.mDisableMask = true;
        } else {
            EditRendererBean editRendererBean2 = this.mLayerElement.mActionHandler;
            if (editRendererBean2 != null) {
                this.mColorFilter = ColorFilterUtils.createColorFilter(editRendererBean2);
                this.mDisableMask = true;
            } else {
                this.mColorFilter = null;
            }
        }
    }

    public void setMode(int i) {
        this.mMode = i;
        // Rebuilds the mask; only mode 1 produces one, and any other mode just clears it.
        updateMask();
    }

    public EditRendererBean getActionHandler() {
        EditRendererBean colorBean = this.mActionHandler;
        if (colorBean != null) {
            return colorBean;
        }
        // Never returns null: when neither handler exists, one is created and stored on the
        // element. mColorFilter does not reflect it until updateColorFilter runs.
        if (this.mLayerElement.mActionHandler == null) {
            this.mLayerElement.mActionHandler = new EditRendererBean();
        }
        return this.mLayerElement.mActionHandler;
    }

    @Override
    public int getType() {
        return 4;
    }

    /**
     * Implemented by the code that wants to know when a mask build has finished; onComplete is
     * called on the UI thread.
     */
    public interface AdSettings2 {
        void onComplete();
    }

}
