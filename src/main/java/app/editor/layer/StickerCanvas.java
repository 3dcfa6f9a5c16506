/*
 * Draws a sticker editor canvas and handles touch on it. It holds the layer list, the layer in
 * hand, a background element with an optional mask, and a corner watermark. draw paints these in
 * order and puts a frame and handle icons on the layer in hand. onTouchEvent sends each touch, in
 * priority order, to a handle icon, to two-finger zoom, to the watermark, or to dragging a layer.
 * Operations change the layer matrices and the list, tell the operation, scale and drag listeners,
 * and invalidate the view. updateLayout only fits the background once the view has a width and a
 * photo is set.
 */
package app.editor.layer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

import app.core.base.editor.filter.BackgroundFilterRendererBean;
import app.core.base.editor.listener.MaskListener;
import app.core.base.editor.listener.OnScaleChangeListener;
import app.core.base.editor.listener.OnViewDragListener;
import app.editor.core.photo.params.AdLoaderParams;
import app.editor.core.photo.render.effects.EffectSticker;
import app.editor.core.photo.ui.sticker.model.BaseActivity;
import app.editor.layer.touch.BitmapLoader;
import app.promo.ads.model.EditRendererBean;
import app.promo.ads.model.ads.util.ColorFilterUtils;
import app.ui.corner.LayerMask;
import app.ui.editor.canvas.layer.corner.ChannelResolver;
import app.ui.editor.canvas.model.overlay.tip.TipView;
import common.ui.core.util.DisplayUtils;
import editor.app.main.ui.element.LayerElement;

/**
 * The sticker canvas: the background photo (through its cutout mask), the layers over it in order, and the
 * corner watermark on top. The layer in hand has a frame with handle icons at its corners and edges; a
 * touch on an icon goes to the icon's handler ({@code app.editor.layer.touch}), a touch on a layer takes
 * it in hand and drags it, two fingers zoom and rotate it. Layer changes go to the operation listener.
 */
public final class StickerCanvas implements StickerEditView {
    /** A handle icon: where it sits on the frame (0 to 1 across and down) and who handles its touches. */
    public static final class Icon {
        /**
         * Fractions of the layer's own width and height before its matrix: (1, 1) is the bottom
         * right corner wherever the layer is turned.
         */
        public final float x;
        public final float y;
        public final BitmapLoader handler;

        public Icon(float x, float y, BitmapLoader handler) {
            this.x = x;
            this.y = y;
            this.handler = handler;
        }
    }

    /**
     * The constructor registers this canvas with the view, and every redraw goes through its
     * invalidate.
     */
    public final StickerCanvasView view;
    public final app.ui.corner.editor.layer.overlay.BaseActivity background =
            new app.ui.corner.editor.layer.overlay.BaseActivity(new app.ui.corner.editor.element.LayerElement(), null);
    /**
     * Index 0 is drawn first, so it sits at the bottom. Touches are tested from the last index
     * down, so the topmost layer under a finger wins.
     */
    public final List<BaseDrawable> layers = new ArrayList<>();
    /**
     * Rebuilt by setIcons. down tests the icons in list order and takes the first one within
     * reach.
     */
    public final List<Icon> icons = new ArrayList<>();
    public LayerMask backgroundMask;
    public ChannelResolver watermark;
    /**
     * The layer in hand. setActiveLayer does not check membership, so draw and down also test that
     * it is still in layers.
     */
    public BaseDrawable handing;
    /**
     * The effects sticker (type 3). addLayer sets it, and addEffectsSticker swaps a new one into
     * the same slot.
     */
    public EffectSticker currentEffects;
    public LayerOperationListener listener;
    public OnScaleChangeListener scaleListener;
    public OnViewDragListener dragListener;
    public LayerElement backgroundElement = new LayerElement("");
    public BackgroundFilterRendererBean filterData;
    public EditRendererBean editRendererBean = new EditRendererBean();
    public EditRendererBean backgroundEditRendererBean = new EditRendererBean();
    /** The confirmed background, and its picture before any filter. */
    public Bitmap confirmedBitmap;
    public Bitmap sourceBitmap;
    /**
     * Passed to every layer's draw as its flags.
     */
    public int editMode;
    public int drawMode;
    public int eraserType;
    public int penSize;
    public int penType;
    public int templateMode;
    public int transparentBackgroundResId;
    public int visibility;
    public boolean transparentBackground;
    /**
     * render turns this off for its own draw and then restores it.
     */
    public boolean showHandles = true;
    public boolean border = true;
    public boolean flipEnabled = true;
    public boolean deleteIconEnabled = true;
    public boolean backgroundDeleteEnabled;
    public boolean backgroundSelectEnabled;
    public boolean backgroundUnlocked = true;
    public boolean watermarkClickEnabled = true;
    public boolean zoomable = true;
    public boolean touchEnabled = true;
    public boolean selectionEnabled = true;
    public boolean doubleClickTip;
    public boolean singleClickTip;
    public boolean iconsTurnDown;
    public boolean applyTemplate;
    public boolean editing;
    public ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
    public final Rect bounds = new Rect();

    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Radius of the drawn icons. A touch within 1.5 times this (18 dp) hits an icon, and a
     * watermark touch that ends within this distance of its start counts as a tap.
     */
    private final float iconRadius = DisplayUtils.dpToPx(12);
    /**
     * Set in down when a touch lands on an icon. It receives the move and up events of that touch
     * and is cleared on up or by releaseDrag.
     */
    private Icon activeIcon;
    private boolean draggingWatermark;
    private boolean moving;
    /**
     * lastX and lastY hold the previous touch point. They are updated after every move, so each
     * drag delta covers a single event.
     */
    private float lastX;
    private float lastY;
    /**
     * Where a watermark touch began, used to tell a tap from a drag.
     */
    private float downX;
    private float downY;
    /**
     * The matrix, finger distance and angle captured by startTransform. handleMultiTouch measures
     * every later move against them.
     */
    private final Matrix downMatrix = new Matrix();
    private float downDistance;
    private float downAngle;

    /**
     * Registers with the view before anything else; setIcons(true) then builds the handle icons
     * with handles shown.
     */
    public StickerCanvas(StickerCanvasView view) {
        this.view = view;
        view.setCanvas(this);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(DisplayUtils.dpToPx(1));
        framePaint.setColor(Color.WHITE);
        iconPaint.setColor(Color.WHITE);
        background.mLayerElement.mLayerType = 0;
        setIcons(true);
    }

    // ---- drawing ----

    public void draw(Canvas canvas) {
        // The background and its mask are drawn into one offscreen layer, so the mask combines
        // only with the photo. restoreToCount then composites the result onto the canvas.
        if (!transparentBackground) {
            int save = canvas.saveLayer(null, null);
            background.draw(canvas, 0);
            if (backgroundMask != null) {
                backgroundMask.draw(canvas, 0);
            }
            canvas.restoreToCount(save);
        }
        for (BaseDrawable layer : layers) {
            if (layer.isVisible()) {
                layer.draw(canvas, editMode);
            }
        }
        if (watermark != null && watermark.getBitmap() != null) {
            // The watermark is laid out against the background's current bounds on every draw, so
            // it follows changes to the layout.
            watermark.layout(new RectF(background.getBounds()));
            watermark.draw(canvas, 0);
        }
        // The frame and icons appear only when handles are shown and the layer in hand is still on
        // the canvas.
        if (handing != null && showHandles && layers.contains(handing)) {
            float[] corners = handing.getCorners();
            if (border) {
                for (int i = 0; i < 4; i++) {
                    // Joins corner i to corner i + 1. The % 8 wraps the last edge back to the
                    // first corner: when i is 3, it draws from (corners[6], corners[7]) to
                    // (corners[0], corners[1]).
                    canvas.drawLine(corners[i * 2], corners[i * 2 + 1], corners[(i * 2 + 2) % 8], corners[(i * 2 + 3) % 8], framePaint);
                }
            }
            for (Icon icon : icons) {
                float[] point = iconPoint(icon);
                canvas.drawCircle(point[0], point[1], iconRadius, iconPaint);
            }
        }
    }

    private float[] iconPoint(Icon icon) {
        // For a 200 by 100 layer, the icon at (0.5, 1) starts at (100, 100) and is then mapped
        // onto the canvas by the layer matrix.
        float[] point = {icon.x * handing.getWidth(), icon.y * handing.getHeight()};
        handing.getMatrix().mapPoints(point);
        return point;
    }

    /** Puts the background photo in the view as the scale type says, and the mask over it. */
    @Override
    public void updateLayout() {
        // Returns early while there is no photo or the view has not been measured. The bounds are
        // still updated first.
        bounds.set(0, 0, view.getWidth(), view.getHeight());
        Bitmap photo = background.getCachedBitmap();
        if (photo == null || view.getWidth() == 0) {
            return;
        }
        Matrix matrix = new Matrix();
        // CENTER_CROP uses FILL, which stretches the photo to the whole view. Every other scale
        // type uses CENTER, which keeps the aspect ratio. For example, a 1000 by 500 photo in a
        // 500 by 500 view under CENTER scales by 0.5 and lands at y 125, 250 pixels high.
        matrix.setRectToRect(new RectF(0, 0, photo.getWidth(), photo.getHeight()), new RectF(bounds),
                scaleType == ImageView.ScaleType.CENTER_CROP ? Matrix.ScaleToFit.FILL : Matrix.ScaleToFit.CENTER);
        background.setMatrix(matrix);
        if (backgroundMask != null) {
            // The mask matrix is derived from the background's matrix, so it has to be refit
            // whenever the background moves.
            refreshMask(backgroundMask);
        }
        view.invalidate();
    }

    @Override
    public void refresh() {
        view.invalidate();
    }

    public void invalidate() {
        view.invalidate();
    }

    public void redraw() {
        view.invalidate();
    }

    public boolean post(Runnable action) {
        return view.post(action);
    }

    /** The picture of the canvas at the background photo's size: background, layers and watermark. */
    public Bitmap render() {
        Bitmap photo = background.getCachedBitmap();
        // With no photo, the output takes the view's size, at least 1 by 1, because createBitmap
        // rejects a zero size.
        int width = photo == null ? Math.max(1, view.getWidth()) : photo.getWidth();
        int height = photo == null ? Math.max(1, view.getHeight()) : photo.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        Matrix toPhoto = new Matrix();
        // The inverse of the background matrix maps view coordinates back to photo pixels. For
        // example, a photo shown at scale 0.5 gets a 2x inverse, so it fills the full-size bitmap.
        // If there is no photo or the matrix cannot be inverted, the drawing stays in view
        // coordinates.
        if (photo != null && background.getMatrix().invert(toPhoto)) {
            canvas.concat(toPhoto);
        }
        boolean handles = showHandles;
        // Handles are switched off only for this draw, so the frame and icons never appear in the
        // output.
        showHandles = false;
        draw(canvas);
        showHandles = handles;
        return result;
    }

    // ---- background ----

    @Override
    public void setBgImageBitmap(Bitmap bitmap) {
        background.setCachedBitmap(bitmap);
        // Relayout is needed because a new photo can have a different size.
        updateLayout();
    }

    /** Shows {@code bitmap} as the background, not yet confirmed. */
    public void setBitmap(Bitmap bitmap) {
        // State 1 marks the background as shown but not confirmed; resetBackground returns it to
        // 0.
        backgroundElement.state = 1;
        setBgImageBitmap(bitmap);
    }

    /** Confirms the background shown: filters start from it now. */
    public void applyBackground() {
        confirmedBitmap = background.getCachedBitmap();
        // Filters start from sourceBitmap. Both fields take whatever is shown at this moment, even
        // null.
        sourceBitmap = confirmedBitmap;
    }

    /** Takes the confirmed background back. */
    public void resetBackground() {
        backgroundElement.state = 0;
        // If applyBackground was never called, this passes null, and updateLayout then leaves the
        // background matrix unchanged.
        setBgImageBitmap(confirmedBitmap);
    }

    public Bitmap getBackgroundBitmap() {
        return background.getCachedBitmap();
    }

    /** A new background element for the picture item {@code id}; it becomes the background's. */
    public LayerElement createBackgroundElement(String id) {
        backgroundElement = new LayerElement(id);
        return backgroundElement;
    }

    @Override
    public LayerElement getBackgroundLayerElement() {
        return backgroundElement;
    }

    @Override
    public void setBackgroundLayerElement(LayerElement backgroundElement) {
        this.backgroundElement = backgroundElement;
    }

    @Override
    public LayerMask getBackgroundLayerMask() {
        return backgroundMask;
    }

    @Override
    public void setBackgroundLayerMask(LayerMask mask) {
        // A null mask removes it; only a non-null mask needs fitting.
        backgroundMask = mask;
        if (mask != null) {
            refreshMask(mask);
        }
        view.invalidate();
    }

    /** Fits the mask over the background and draws it anew. */
    public void refreshMask(LayerMask mask) {
        // The mask can have a different size from the photo. The pre-scale first maps mask pixels
        // onto photo pixels, and then the background matrix maps them onto the view. For example,
        // a 1000 by 500 photo with a 250 by 125 mask gives a pre-scale of 4 by 4. The width check
        // keeps the division off zero.
        Matrix matrix = new Matrix(background.getMatrix());
        Bitmap photo = background.getCachedBitmap();
        if (photo != null && mask.getWidth() > 0) {
            matrix.preScale(photo.getWidth() / (float) mask.getWidth(), photo.getHeight() / (float) mask.getHeight());
        }
        mask.setMatrix(matrix);
        mask.invalidate();
        view.invalidate();
    }

    @Override
    public void setBackgroundFilterData(BackgroundFilterRendererBean filterData) {
        this.filterData = filterData;
    }

    @Override
    public EditRendererBean getBackgroundEditRendererBean() {
        return backgroundEditRendererBean;
    }

    /** Sets the background's adjustments; brightness, contrast and hue show at once through its colour filter. */
    @Override
    public void setBackgroundEditRendererBean(EditRendererBean editRendererBean) {
        // The full bean is stored unchanged. The colour filter is built from a copy with
        // saturation and temperature set to 1, so only the other adjustments reach the display
        // filter.
        backgroundEditRendererBean = editRendererBean;
        EditRendererBean shown = editRendererBean.copy();
        shown.saturation = 1f;
        shown.temperature = 1f;
        background.setColorFilter(ColorFilterUtils.createColorFilter(shown));
        view.invalidate();
    }

    @Override
    public EditRendererBean getEditRendererBean() {
        return editRendererBean;
    }

    @Override
    public void setEditRendererBean(EditRendererBean editRendererBean) {
        this.editRendererBean = editRendererBean;
    }

    @Override
    public boolean getTransparentBackground() {
        return transparentBackground;
    }

    @Override
    public void setTransparentBackground(boolean transparent) {
        transparentBackground = transparent;
        view.invalidate();
    }

    @Override
    public void setTransparentBackgroundResId(int resId) {
        transparentBackgroundResId = resId;
    }

    @Override
    public Matrix getImageMatrix() {
        return background.getMatrix();
    }

    @Override
    public int getImageAlphaVal() {
        return background.getAlpha();
    }

    @Override
    public ColorFilter getColorFilter() {
        return background.getColorFilter();
    }

    @Override
    public void setScaleType(ImageView.ScaleType scaleType) {
        this.scaleType = scaleType;
        updateLayout();
    }

    @Override
    public LayerMask createMask(Bitmap bitmap) {
        return new LayerMask(bitmap);
    }

    @Override
    public LayerMask createMask(EffectSticker effectSticker, Bitmap layerBitmap) {
        // Besides being returned, the mask takes the sticker's matrix and is stored on the
        // sticker.
        LayerMask mask = new LayerMask(layerBitmap);
        mask.setMatrix(effectSticker.getMatrix());
        effectSticker.mask = mask;
        return mask;
    }

    /** Gives the background a mask of the given opacity (0 to 1) and hands it to the listener. */
    @Override
    public void applyMask(float opacity, MaskListener listener) {
        // Without a photo, no mask is made and the listener is not called.
        Bitmap photo = background.getCachedBitmap();
        if (photo == null) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(photo.getWidth(), photo.getHeight(), Bitmap.Config.ARGB_8888);
        // The whole mask is one colour whose alpha comes from the opacity. For example, 0.5 gives
        // Math.round(127.5) = 128.
        bitmap.eraseColor(Color.argb(Math.round(opacity * 255), 0, 0, 0));
        LayerMask mask = createMask(bitmap);
        setBackgroundLayerMask(mask);
        if (listener != null) {
            listener.onMaskApplied(mask);
        }
    }

    @Override
    public ChannelResolver createChannel(Bitmap bitmap, boolean bgX, boolean bgY, TipView tipView, boolean defaultLayer) {
        // Only a default layer becomes the canvas watermark; any other channel is just returned.
        ChannelResolver channel = new ChannelResolver(new app.ui.editor.canvas.element.LayerElement(), bitmap);
        channel.setTip(tipView, true);
        if (defaultLayer) {
            watermark = channel;
            view.invalidate();
        }
        return channel;
    }

    @Override
    public BaseDrawable getWatermarkLayer() {
        return watermark;
    }

    // ---- layers ----

    /** Places a new layer at the middle of the background, a third of its width wide, unless it has a place. */
    private void place(BaseDrawable layer) {
        // A layer whose matrix is not the identity already has a place and is left alone. A zero
        // width would make the scale divide by zero, so that case is skipped too.
        if (!layer.getMatrix().isIdentity() || layer.getWidth() == 0) {
            return;
        }
        RectF area = background.getBounds();
        if (area.isEmpty()) {
            area = new RectF(bounds);
        }
        // For example, a background 900 wide and a layer 600 wide give a scale of 0.5, so the
        // layer shows 300 wide, a third, centred on the background.
        float scale = area.width() / 3f / layer.getWidth();
        layer.getMatrix().setScale(scale, scale);
        layer.getMatrix().postTranslate(area.centerX() - layer.getWidth() * scale / 2, area.centerY() - layer.getHeight() * scale / 2);
    }

    @Override
    public StickerEditView attachLayer(BaseDrawable layer) {
        return addLayer(layer, layers.size());
    }

    @Override
    public StickerEditView addLayer(BaseDrawable layer, int index) {
        place(layer);
        // The index is clamped, so -1 inserts at the bottom and any index past the end appends on
        // top.
        layers.add(Math.max(0, Math.min(index, layers.size())), layer);
        if (layer instanceof EffectSticker && ((EffectSticker) layer).getType() == 3) {
            currentEffects = (EffectSticker) layer;
        }
        // The new layer is taken in hand before the listener hears it was added, so
        // onLayerSelected comes before onLayerAdded.
        setActiveLayer(layer);
        if (listener != null) {
            listener.onLayerAdded(layer);
        }
        view.invalidate();
        return this;
    }

    /** Puts the effects sticker on the canvas in place of the current one. */
    public void addEffectsSticker(EffectSticker sticker) {
        // The old sticker leaves the list directly, without removeLayer, so the listener hears no
        // removal. The new one goes into the same slot, which keeps the stacking order.
        if (currentEffects != null && layers.contains(currentEffects)) {
            int index = layers.indexOf(currentEffects);
            layers.remove(index);
            addLayer(sticker, index);
        } else {
            attachLayer(sticker);
        }
        currentEffects = sticker;
    }

    public void refreshSticker(EffectSticker sticker) {
        view.invalidate();
    }

    /** Takes the current effects sticker off the canvas. */
    public void clearLayer() {
        if (currentEffects != null) {
            // removeLayer already clears currentEffects; the next line does the same for a sticker
            // that was not in the list.
            removeLayer(currentEffects);
            currentEffects = null;
        }
    }

    /** Sets the blend of the current effects sticker. */
    public void loadActivity(BaseActivity activity, boolean editable) {
        if (currentEffects != null) {
            currentEffects.getParams().activity = activity;
            // A sticker that is not editable is locked, so canMove refuses it and the flip and
            // zoom handles ignore it.
            currentEffects.setLocked(!editable);
        }
        view.invalidate();
    }

    @Override
    public EffectSticker getCurrentEffectsSticker() {
        return currentEffects;
    }

    @Override
    public EffectSticker getMainCutoutSticker() {
        // Returns the lowest cutout (type 1) in stacking order, or null.
        for (BaseDrawable layer : layers) {
            if (layer instanceof EffectSticker && layer.getType() == 1) {
                return (EffectSticker) layer;
            }
        }
        return null;
    }

    @Override
    public List<EffectSticker> getCutoutLayerList() {
        List<EffectSticker> list = new ArrayList<>();
        for (BaseDrawable layer : layers) {
            if (layer instanceof EffectSticker) {
                list.add((EffectSticker) layer);
            }
        }
        return list;
    }

    @Override
    public void clearLayers() {
        // The listener gets no onLayerRemoved calls here. setActiveLayer(null) only reports the
        // deselection of the layer that was in hand.
        layers.clear();
        currentEffects = null;
        setActiveLayer(null);
        view.invalidate();
    }

    /** The layout of the stickers: this canvas. */
    public StickerCanvas getStickerLayout() {
        return this;
    }

    /** Takes every sticker off. */
    public void clearLayout() {
        clearLayers();
    }

    /** The sticker view: this canvas. */
    public StickerCanvas getStickerView() {
        return this;
    }

    @Override
    public void removeLayer(BaseDrawable layer) {
        // Does nothing for a layer that is not in the list. For one that is, deselection is
        // reported before the removal.
        if (layers.remove(layer)) {
            if (layer == handing) {
                setActiveLayer(null);
            }
            if (layer == currentEffects) {
                currentEffects = null;
            }
            if (listener != null) {
                listener.onLayerRemoved(layer);
            }
            view.invalidate();
        }
    }

    @Override
    public void deleteLayer(BaseDrawable layer) {
        removeLayer(layer);
    }

    @Override
    public void cloneLayer(BaseDrawable layer) {
        BaseDrawable copy = layer.copy();
        // The base class copy returns null, and such layers are not cloned.
        if (copy == null) {
            return;
        }
        float offset = DisplayUtils.dpToPx(16);
        copy.getMatrix().postTranslate(offset, offset);
        // The copy goes right above the original. For a layer not in the list, indexOf gives -1
        // and the copy lands at index 0.
        layers.add(layers.indexOf(layer) + 1, copy);
        if (listener != null) {
            listener.onLayerCopied(layer);
            listener.onLayerDuplicated(copy);
        }
        setActiveLayer(copy);
        view.invalidate();
    }

    @Override
    public boolean hasLayers() {
        return !layers.isEmpty();
    }

    @Override
    public int getStickerCount() {
        return layers.size();
    }

    @Override
    public boolean contains(BaseDrawable layer) {
        return layer != null && layers.contains(layer);
    }

    @Override
    public int indexOf(BaseDrawable layer) {
        return layers.indexOf(layer);
    }

    @Override
    public List<BaseDrawable> getLayersList() {
        return layers;
    }

    @Override
    public boolean canMove(BaseDrawable layer) {
        return layer != null && !layer.isLocked() && layers.contains(layer);
    }

    @Override
    public void moveLayer(BaseDrawable layer, float dx, float dy) {
        if (!canMove(layer)) {
            return;
        }
        // The offset is post-applied, so it is in canvas pixels whatever the layer's rotation or
        // scale.
        layer.getMatrix().postTranslate(dx, dy);
        if (listener != null) {
            listener.onLayerMoved(layer);
        }
        if (dragListener != null) {
            dragListener.onDrag(dx, dy);
        }
        view.invalidate();
    }

    @Override
    public void scaleLayer(BaseDrawable layer, float sx, float sy, float px, float py) {
        if (!canMove(layer)) {
            return;
        }
        // The pivot (px, py) is in canvas coordinates.
        layer.getMatrix().postScale(sx, sy, px, py);
        if (listener != null) {
            listener.onLayerScaled(layer);
        }
        if (scaleListener != null) {
            scaleListener.onScaleChanged(getScale());
        }
        view.invalidate();
    }

    @Override
    public void bringToFront(BaseDrawable layer) {
        if (layers.remove(layer)) {
            // Appending puts the layer last in drawing order, which is the top.
            layers.add(layer);
            if (listener != null) {
                listener.onLayersReordered();
            }
            view.invalidate();
        }
    }

    @Override
    public void setBringToFrontCurrentSticker(BaseDrawable sticker) {
        bringToFront(sticker);
    }

    @Override
    public void sendToBack(BaseDrawable layer) {
        if (layers.remove(layer)) {
            layers.add(0, layer);
            if (listener != null) {
                listener.onLayersReordered();
            }
            view.invalidate();
        }
    }

    @Override
    public void moveToBack(BaseDrawable layer) {
        sendToBack(layer);
    }

    @Override
    public void moveLayerDown(BaseDrawable layer) {
        int index = layers.indexOf(layer);
        // Moves the layer one step toward the bottom. Index 0 and layers not in the list are left
        // alone.
        if (index > 0) {
            layers.remove(index);
            layers.add(index - 1, layer);
            if (listener != null) {
                listener.onLayersReordered();
            }
            view.invalidate();
        }
    }

    @Override
    public StickerEditView applyFilter(BaseDrawable layer, int filterId, float value) {
        // The listener is told only for layers of that overlay type. Every call redraws.
        if (layer instanceof app.ui.corner.editor.layer.overlay.BitmapLoader && listener != null) {
            listener.onLayerEdited(layer);
        }
        view.invalidate();
        return this;
    }

    @Override
    public StickerEditView setLayerVisible(BaseDrawable layer, boolean visible) {
        layer.setVisible(visible);
        // Only hiding a layer is reported to the listener; showing one is not.
        if (!visible && listener != null) {
            listener.onLayerHidden(layer);
        }
        view.invalidate();
        return this;
    }

    @Override
    public void setUnlockForLayers() {
        for (BaseDrawable layer : layers) {
            layer.setLocked(false);
        }
    }

    @Override
    public void setLockedHandlingLayer(boolean locked) {
        if (handing != null) {
            handing.setLocked(locked);
            // Only locking is reported to the listener; unlocking is not.
            if (locked && listener != null) {
                listener.onLayerLocked(handing);
            }
        }
    }

    @Override
    public boolean isLocked() {
        return handing != null && handing.isLocked();
    }

    @Override
    public void clearTransform() {
        if (handing != null) {
            // After reset the matrix is the identity, so place puts the layer back at its default
            // centred third.
            handing.getMatrix().reset();
            place(handing);
            view.invalidate();
        }
    }

    // ---- selection ----

    @Override
    public void setActiveLayer(BaseDrawable layer) {
        BaseDrawable previous = handing;
        handing = layer;
        // The previous layer's deselection is reported before the new layer's selection. Passing
        // the same layer again reports nothing, and null reports only the deselection.
        if (previous != null && previous != layer && listener != null) {
            listener.onLayerDeselected(previous);
        }
        if (layer != null && layer != previous && listener != null) {
            listener.onLayerSelected(layer);
        }
        view.invalidate();
    }

    @Override
    public void selectLayer(BaseDrawable layer) {
        // Null is let through even when selection is disabled, so the hand can still be emptied.
        if (layer == null || selectionEnabled) {
            setActiveLayer(layer);
        }
    }

    @Override
    public void resetSelection() {
        setActiveLayer(null);
    }

    @Override
    public void clearSelection() {
        setActiveLayer(null);
    }

    @Override
    public BaseDrawable getSelectedLayer() {
        return handing;
    }

    @Override
    public BaseDrawable getHandingLayer() {
        return handing;
    }

    @Override
    public BaseDrawable getHandingGroupLayer() {
        return handing;
    }

    public boolean hasHandingLayer() {
        return handing != null;
    }

    @Override
    public boolean isSelectionEnabled() {
        return selectionEnabled;
    }

    @Override
    public int getSelectMode() {
        // 0 when nothing is in hand, otherwise the type of the layer in hand.
        return handing == null ? 0 : handing.getType();
    }

    // ---- handle icons and their taps ----

    /**
     * The handle icons: delete at the top left, flip at the top right, copy at the bottom left, zoom and
     * rotate at the bottom right, bring to front at the top middle, and at the bottom middle the layer's
     * own panel (a tap for the listener). A tap on the watermark goes to the listener too.
     */
    @Override
    public void setIcons(boolean showHandlingSticker) {
        // The delete and flip icons depend on their flags. The other four are always added.
        icons.clear();
        showHandles = showHandlingSticker;
        if (deleteIconEnabled) {
            icons.add(new Icon(0f, 0f, new app.editor.layer.touch.ClearTouchHandler()));
        }
        if (flipEnabled) {
            icons.add(new Icon(1f, 0f, new app.editor.layer.touch.ActionHandler()));
        }
        icons.add(new Icon(0f, 1f, new app.editor.layer.touch.AdLoaderParams()));
        icons.add(new Icon(1f, 1f, new app.editor.layer.touch.MultiActionTouchHandler()));
        icons.add(new Icon(0.5f, 0f, new app.editor.layer.touch.BasePage()));
        icons.add(new Icon(0.5f, 1f, new PanelIcon()));
    }

    /** The bottom middle icon: a tap for the listener, by the kind of layer in hand. */
    private final class PanelIcon implements BitmapLoader {
        /**
         * The handler is chosen again on every event from the layer in hand at that moment. Each
         * call creates a new handler, so nothing carries over between down, move and up.
         */
        private BitmapLoader target() {
            if (handing == watermark) {
                return new app.editor.layer.touch.AppStringProvider();
            }
            if (handing instanceof EffectSticker && handing.getType() == 3) {
                return new app.editor.layer.touch.EffectSticker();
            }
            if (handing instanceof EffectSticker && handing.getType() == 1) {
                return new app.editor.layer.touch.AdSettings2();
            }
            return new app.editor.layer.touch.BaseActivity();
        }

        @Override
        public void onActionDown(StickerEditView editView, MotionEvent event) {
            target().onActionDown(editView, event);
        }

        @Override
        public void onActionMove(StickerEditView editView, MotionEvent event) {
            target().onActionMove(editView, event);
        }

        @Override
        public void onActionUp(StickerEditView editView, MotionEvent event) {
            target().onActionUp(editView, event);
        }
    }

    /** The flip icon: mirrors the layer in hand across its middle. */
    @Override
    public void handleActionHandlerTap() {
        if (handing == null || handing.isLocked()) {
            return;
        }
        // preScale works in the layer's own coordinates, so the mirror runs along the layer's own
        // axis even when it is rotated. For a width of 200, x becomes 200 - x.
        handing.getMatrix().preScale(-1f, 1f, handing.getWidth() / 2f, handing.getHeight() / 2f);
        if (listener != null) {
            listener.onLayerEdited(handing);
        }
        view.invalidate();
    }

    /** The copy icon: a copy of the layer in hand goes over it, a little down and right. */
    @Override
    public void handleAdLoaderParamsTap() {
        if (handing != null) {
            // cloneLayer puts the copy 16 dp down and right of the original and takes it in hand.
            cloneLayer(handing);
        }
    }

    /** The top middle icon: the layer in hand goes to the front. */
    @Override
    public void handleBasePageTap() {
        if (handing != null) {
            bringToFront(handing);
        }
    }

    /** The delete icon: the layer in hand goes. */
    @Override
    public void clearOnActionUp() {
        if (handing != null) {
            // removeLayer also empties the hand, so the frame disappears.
            removeLayer(handing);
        }
    }

    /**
     * Zooms and turns the layer in hand: with one finger on the zoom icon, round the layer's middle so that
     * the icon follows the finger; with two fingers, by their spread and turn.
     */
    @Override
    public void handleMultiTouch(MotionEvent event) {
        if (handing == null || handing.isLocked() || !zoomable) {
            return;
        }
        // The centre comes from downMatrix, so the pivot stays where it was when the gesture
        // started.
        float[] center = {handing.getWidth() / 2f, handing.getHeight() / 2f};
        downMatrix.mapPoints(center);
        float distance;
        float angle;
        if (event.getPointerCount() >= 2) {
            distance = spread(event);
            angle = turn(event);
        } else {
            distance = (float) Math.hypot(event.getX() - center[0], event.getY() - center[1]);
            angle = (float) Math.toDegrees(Math.atan2(event.getY() - center[1], event.getX() - center[0]));
        }
        // A zero start distance, from a finger exactly on the centre, would give an infinite
        // scale, so the move is ignored.
        if (downDistance <= 0) {
            return;
        }
        // Each move starts again from downMatrix, so the results do not compound. For example, a
        // start distance of 100 and a current one of 150 give a scale of 1.5, and angles of 10
        // then 30 degrees turn the layer by 20.
        float scale = distance / downDistance;
        handing.getMatrix().set(downMatrix);
        handing.getMatrix().postScale(scale, scale, center[0], center[1]);
        handing.getMatrix().postRotate(angle - downAngle, center[0], center[1]);
        if (listener != null) {
            listener.onLayerScaled(handing);
            listener.onLayerRotated(handing);
        }
        if (scaleListener != null) {
            scaleListener.onScaleChanged(getScale());
        }
        view.invalidate();
    }

    private static float spread(MotionEvent event) {
        // The distance between the first two pointers.
        return (float) Math.hypot(event.getX(0) - event.getX(1), event.getY(0) - event.getY(1));
    }

    private static float turn(MotionEvent event) {
        // The angle, in degrees, of the line from pointer 0 to pointer 1. Only the difference from
        // downAngle matters.
        return (float) Math.toDegrees(Math.atan2(event.getY(1) - event.getY(0), event.getX(1) - event.getX(0)));
    }

    private void startTransform(MotionEvent event) {
        // Called when a touch lands on an icon and when a second finger goes down. In the
        // one-finger case it measures from the layer's centre, which lets the zoom icon follow the
        // finger.
        downMatrix.set(handing.getMatrix());
        float[] center = {handing.getWidth() / 2f, handing.getHeight() / 2f};
        downMatrix.mapPoints(center);
        if (event.getPointerCount() >= 2) {
            downDistance = spread(event);
            downAngle = turn(event);
        } else {
            downDistance = (float) Math.hypot(event.getX() - center[0], event.getY() - center[1]);
            downAngle = (float) Math.toDegrees(Math.atan2(event.getY() - center[1], event.getX() - center[0]));
        }
    }

    // ---- touch ----

    @Override
    public void onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(event);
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                // A second finger starts a zoom only when no icon owns the touch.
                if (handing != null && activeIcon == null && layers.contains(handing)) {
                    startTransform(event);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // The priority order is: the active icon, then two fingers, then watermark
                // dragging, then layer dragging.
                if (activeIcon != null) {
                    activeIcon.handler.onActionMove(this, event);
                } else if (event.getPointerCount() >= 2) {
                    handleMultiTouch(event);
                } else if (draggingWatermark) {
                    watermark.setMatrix(translated(watermark.getMatrix(), event));
                    view.invalidate();
                } else if (moving) {
                    moveLayer(handing, event.getX() - lastX, event.getY() - lastY);
                }
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (activeIcon != null) {
                    Icon icon = activeIcon;
                    // activeIcon is cleared before its handler runs, so the touch counts as
                    // finished whatever the handler does.
                    activeIcon = null;
                    icon.handler.onActionUp(this, event);
                } else if (draggingWatermark) {
                    watermark.onDragEnd();
                    // A watermark touch that ends within iconRadius of where it began counts as a
                    // tap, even if it moved in between.
                    if (watermarkClickEnabled && listener != null && Math.hypot(event.getX() - downX, event.getY() - downY) < iconRadius) {
                        listener.onAppStringProviderTap(watermark);
                    }
                }
                // Both drag states end on every up or cancel.
                draggingWatermark = false;
                moving = false;
                break;
            default:
                break;
        }
    }

    private Matrix translated(Matrix matrix, MotionEvent event) {
        Matrix moved = new Matrix(matrix);
        // The delta from the previous event is added to the current matrix.
        moved.postTranslate(event.getX() - lastX, event.getY() - lastY);
        return moved;
    }

    private void down(MotionEvent event) {
        lastX = event.getX();
        lastY = event.getY();
        activeIcon = null;
        // The order of tests is: icons of the layer in hand, then layers from the top down, then
        // the watermark. A touch that hits none of them empties the hand.
        if (handing != null && showHandles && layers.contains(handing)) {
            for (Icon icon : icons) {
                float[] point = iconPoint(icon);
                if (Math.hypot(point[0] - lastX, point[1] - lastY) <= iconRadius * 1.5f) {
                    activeIcon = icon;
                    startTransform(event);
                    icon.handler.onActionDown(this, event);
                    return;
                }
            }
        }
        for (int i = layers.size() - 1; i >= 0; i--) {
            BaseDrawable layer = layers.get(i);
            if (layer.isVisible() && layer.contains(lastX, lastY)) {
                selectLayer(layer);
                // Dragging starts only for a layer that canMove allows, so a locked layer is
                // selected but stays still.
                moving = canMove(layer);
                return;
            }
        }
        if (watermark != null && watermark.getBitmap() != null && watermark.contains(lastX, lastY)) {
            draggingWatermark = true;
            downX = lastX;
            downY = lastY;
            return;
        }
        setActiveLayer(null);
    }

    @Override
    public boolean isMoving() {
        return moving;
    }

    @Override
    public void releaseDrag() {
        // Clears the same three touch states that onTouchEvent sets.
        moving = false;
        draggingWatermark = false;
        activeIcon = null;
    }

    /** Forgets any touch in progress. */
    public void resetEditState() {
        releaseDrag();
    }

    @Override
    public void disableTouch() {
        touchEnabled = false;
    }

    @Override
    public boolean isTouchEnabled() {
        return touchEnabled;
    }

    // ---- modes and settings ----

    /** The edit mode: 0 normal, 2 edit sub-mode, 4 effects, 6 pages. */
    public void setEditMode(int mode) {
        // The mode reaches each layer through draw's flags.
        editMode = mode;
        view.invalidate();
    }

    @Override
    public void setDrawMode(int mode) {
        drawMode = mode;
    }

    @Override
    public boolean isDrawing() {
        // Any mode other than 0 counts as drawing.
        return drawMode != 0;
    }

    @Override
    public void setEraserType(int type) {
        eraserType = type;
    }

    @Override
    public void setPenSize(int size) {
        penSize = size;
    }

    @Override
    public void setPenType(int type) {
        penType = type;
    }

    @Override
    public void setBorder(boolean border) {
        this.border = border;
        view.invalidate();
    }

    @Override
    public void hideBorder() {
        setBorder(false);
    }

    @Override
    public StickerEditView setShowHandles(boolean show) {
        showHandles = show;
        view.invalidate();
        return this;
    }

    @Override
    public void hideHandles() {
        setShowHandles(false);
    }

    @Override
    public StickerEditView setFlipEnabled(boolean enabled) {
        flipEnabled = enabled;
        // Icons are rebuilt with the current handle setting so the flip icon appears or
        // disappears.
        setIcons(showHandles);
        return this;
    }

    @Override
    public void setDeleteIconEnable(boolean enabled) {
        deleteIconEnabled = enabled;
        setIcons(showHandles);
    }

    @Override
    public void setOperationIconTurnDownEnable(boolean enabled) {
        iconsTurnDown = enabled;
    }

    @Override
    public void setBackgroundDeleteEnable(boolean enabled) {
        backgroundDeleteEnabled = enabled;
    }

    @Override
    public void setBackgroundLayerSelectEnable(boolean enabled) {
        backgroundSelectEnabled = enabled;
    }

    @Override
    public void setBackgroundLayerUnlock(boolean unlock) {
        backgroundUnlocked = unlock;
        // The flag and the background's lock are opposites.
        background.setLocked(!unlock);
    }

    @Override
    public void setWatermarkClickEnable(boolean enabled) {
        watermarkClickEnabled = enabled;
    }

    @Override
    public void setEnableDoubleClickTip(boolean enabled) {
        doubleClickTip = enabled;
    }

    @Override
    public void setEnableSingleClickTip(boolean enabled) {
        singleClickTip = enabled;
    }

    @Override
    public void dismissTip() {
        // Clears the shared tip pool, not a field of this canvas.
        app.ui.editor.canvas.model.overlay.tip.ItemCatalog.pool.clear();
    }

    @Override
    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
    }

    @Override
    public float getScale() {
        if (handing == null) {
            return 1f;
        }
        float[] values = new float[9];
        handing.getMatrix().getValues(values);
        // The length of the transformed x axis, so rotation does not change it. For example, scale
        // 2 turned by 90 degrees gives MSCALE_X 0 and MSKEW_Y 2, which yields 2.
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    @Override
    public Rect getStickerClipRect() {
        RectF area = background.getBounds();
        Rect clip = new Rect();
        // The background's bounds on the view, rounded to whole pixels.
        area.round(clip);
        return clip;
    }

    @Override
    public boolean isInside(int bgX, int bgY, int x, int y) {
        // Tests x and y against the background's rounded bounds.
        return getStickerClipRect().contains(x, y);
    }

    @Override
    public void setBounds(int l, int b, int r, int t) {
        // The arguments arrive as left, bottom, right, top and are stored as left, top, right,
        // bottom.
        bounds.set(l, t, r, b);
    }

    @Override
    public void setViewVisibility(int visibility) {
        this.visibility = visibility;
        // Kept locally and also applied to the view.
        view.setVisibility(visibility);
    }

    @Override
    public void setApplyTemplateFlag(boolean flag) {
        applyTemplate = flag;
    }

    @Override
    public void setTemplateMode(int mode) {
        templateMode = mode;
    }

    @Override
    public void setOnScaleChangeListener(OnScaleChangeListener listener) {
        scaleListener = listener;
    }

    @Override
    public void setOnViewDragListener(OnViewDragListener listener) {
        dragListener = listener;
    }

    @Override
    public LayerOperationListener getLayerOperationListener() {
        return listener;
    }

    @Override
    public StickerEditView setOperationListener(LayerOperationListener listener) {
        this.listener = listener;
        return this;
    }

    // ---- edit session ----

    @Override
    public void commitChanges() {
        editing = false;
        // Ending the edit session confirms the background shown, so later filters start from it.
        applyBackground();
    }

    @Override
    public boolean isEditing() {
        return editing;
    }

    @Override
    public void finishEdit() {
        editing = false;
        // Returns the canvas to the normal mode, 0.
        setEditMode(0);
    }

    @Override
    public void clearHistory() {
        if (listener != null) {
            // The canvas keeps no history of its own; only the listener is told to reset.
            listener.onReset();
        }
    }

    /** Takes the canvas back to its background alone. */
    @Override
    public void reset() {
        // Clears the layers first, then the mask, then resets the mode, and finally tells the
        // listener, leaving only the background photo.
        clearLayers();
        setBackgroundLayerMask(null);
        setEditMode(0);
        clearHistory();
    }
}
