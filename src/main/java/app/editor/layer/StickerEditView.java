/*
 * Contract for the canvas view that holds and edits a stack of BaseDrawable layers. Besides
 * ordinary layers, it covers a background layer with its own mask and renderer bean, cutout
 * EffectStickers, a watermark layer, and drawing and eraser tools. Callers add, order, select,
 * transform, filter and remove layers through it. A LayerOperationListener is installed with
 * setOperationListener and read back with getLayerOperationListener. Several mutators return the
 * view itself so that calls can be chained, and StickerEditViewKt holds default bodies for some
 * operations.
 */
package app.editor.layer;

import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import app.promo.ads.model.EditRendererBean;
import editor.app.main.ui.element.LayerElement;
import app.core.base.editor.filter.BackgroundFilterRendererBean;
import app.editor.layer.BaseDrawable;
import app.ui.editor.canvas.layer.corner.ChannelResolver;
import app.editor.core.photo.render.effects.EffectSticker;
import app.ui.corner.LayerMask;
import app.core.base.editor.listener.MaskListener;
import app.core.base.editor.listener.OnScaleChangeListener;
import app.core.base.editor.listener.OnViewDragListener;
import app.ui.editor.canvas.model.overlay.tip.TipView;

public interface StickerEditView {
    EditRendererBean getEditRendererBean();

    LayerElement getBackgroundLayerElement();

    EditRendererBean getBackgroundEditRendererBean();

    int getStickerCount();

    boolean getTransparentBackground();

    BaseDrawable getBackgroundLayerMask();

    Matrix getImageMatrix();

    void setOnScaleChangeListener(OnScaleChangeListener listener);

    void setOnViewDragListener(OnViewDragListener listener);

    int getSelectMode();

    void setEditRendererBean(EditRendererBean editRendererBean);

    void setBackgroundLayerElement(LayerElement backgroundElement);

    void setBgImageBitmap(Bitmap bitmap);

    void setBackgroundLayerMask(LayerMask mask);

    void setBackgroundFilterData(BackgroundFilterRendererBean filterData);

    void setDeleteIconEnable(boolean bool);

    BaseDrawable getHandingGroupLayer();

    BaseDrawable getHandingLayer();

    EffectSticker getMainCutoutSticker();

    /**
     * Draw, eraser and pen settings are plain int codes, and this interface defines no constants
     * for them, so the accepted values are fixed by each implementation.
     */
    void setDrawMode(int modeDrawPainting);

    void setBorder(boolean bool);

    void setBackgroundDeleteEnable(boolean bool);

    void setLockedHandlingLayer(boolean bool);

    void setBackgroundLayerSelectEnable(boolean bool);

    EffectSticker getCurrentEffectsSticker();

    void setBringToFrontCurrentSticker(BaseDrawable sticker);

    void setIcons(boolean showHandlingSticker);

    void setEraserType(int modeErase);

    void setWatermarkClickEnable(boolean bool);

    void setPenSize(int penSize);

    void setScaleType(ImageView.ScaleType fitCenter);

    void setPenType(int penType);

    Rect getStickerClipRect();

    int getImageAlphaVal();

    ColorFilter getColorFilter();

    BaseDrawable getWatermarkLayer();

    List<EffectSticker> getCutoutLayerList();

    /**
     * Adds a layer without a position and returns the view for chaining. addLayer below takes an
     * explicit index instead.
     */
    StickerEditView attachLayer(@NonNull BaseDrawable layer);

    StickerEditView addLayer(@NonNull BaseDrawable layer, int index);

    void clearLayers();

    StickerEditView setFlipEnabled(boolean enabled);

    void commitChanges();

    /**
     * canMove is a separate query from moveLayer, and moveLayer returns nothing to signal a
     * refused move, so callers that need a guard must check canMove first.
     */
    boolean canMove(BaseDrawable baseDrawable);

    void moveLayer(BaseDrawable baseDrawable, float f, float f2);

    boolean hasLayers();

    /**
     * Takes a nullable argument, so implementations must answer for null instead of dereferencing
     * it.
     */
    boolean contains(@Nullable BaseDrawable baseDrawable);

    BaseDrawable getSelectedLayer();

    boolean isLocked();

    /**
     * StickerEditViewKt.resetSelection implements this as setActiveLayer(null). Implementations
     * can route it the same way, keeping it distinct from clearSelection.
     */
    void resetSelection();

    void cloneLayer(BaseDrawable baseDrawable);

    int indexOf(BaseDrawable baseDrawable);

    /**
     * There are two createMask overloads: this one takes only a bitmap, and the later one ties the
     * bitmap to a given EffectSticker.
     */
    LayerMask createMask(Bitmap bitmap);

    ChannelResolver createChannel(Bitmap bitImage, boolean bgX, boolean bgY, TipView tipView, boolean defaultLayer);

    boolean isMoving();

    void moveToBack(BaseDrawable baseDrawable);

    void selectLayer(BaseDrawable baseDrawable);

    List<BaseDrawable> getLayersList();

    /**
     * Takes a filter id and a single float value, and returns the view so that filter calls can be
     * chained.
     */
    StickerEditView applyFilter(@NonNull BaseDrawable layer, int filterId, float valueX);

    void deleteLayer(@NonNull BaseDrawable layer);

    void setUnlockForLayers();

    void clearTransform();

    StickerEditView setShowHandles(boolean show);

    void setEnableDoubleClickTip(boolean bool);

    StickerEditView setLayerVisible(@NonNull BaseDrawable layer, boolean visible);

    LayerOperationListener getLayerOperationListener();

    void setOperationIconTurnDownEnable(boolean bool);

    /**
     * Null is accepted, so a listener can be detached. Code that dispatches to
     * getLayerOperationListener must therefore check it for null.
     */
    StickerEditView setOperationListener(@Nullable LayerOperationListener listener);

    void setBackgroundLayerUnlock(boolean bool);

    void refresh();

    void hideHandles();

    void releaseDrag();

    void bringToFront(BaseDrawable baseDrawable);

    void sendToBack(BaseDrawable baseDrawable);

    void hideBorder();

    void scaleLayer(BaseDrawable layer, float f, float f2, float f3, float f4);

    void setEnableSingleClickTip(boolean bool);

    boolean isSelectionEnabled();

    void clearSelection();

    float getScale();

    void updateLayout();

    void setViewVisibility(int i);

    LayerMask createMask(EffectSticker effectSticker, Bitmap layerBitmap);

    boolean isDrawing();

    void finishEdit();

    void reset();

    void moveLayerDown(BaseDrawable baseDrawable);

    void setZoomable(boolean bool);

    void applyMask(float f, MaskListener mask);

    void setActiveLayer(BaseDrawable layer);

    void removeLayer(BaseDrawable baseDrawable);

    /**
     * Takes a non-null MotionEvent. handleMultiTouch at the end of the interface has the same
     * signature.
     */
    void onTouchEvent(@NonNull MotionEvent event);

    void disableTouch();

    boolean isEditing();

    boolean isTouchEnabled();

    void clearHistory();

    /**
     * StickerEditViewKt.containsRect has this same four-int shape but always returns false.
     */
    boolean isInside(int bgX, int bgY, int x, int y);

    void dismissTip();

    void setTransparentBackgroundResId(int modeTemplate);

    /**
     * Parameters are declared in l, b, r, t order, not the left-top-right-bottom order of Rect, so
     * callers must pass bottom second and top last.
     */
    void setBounds(int l, int b, int r, int t);

    void setBackgroundEditRendererBean(EditRendererBean editRendererBean);

    void setApplyTemplateFlag(boolean bool);

    void setTemplateMode(int bool);

    void setTransparentBackground(boolean bool);

    /**
     * These three tap handlers take no layer, whereas the listener's similar tap callbacks each
     * receive one.
     */
    void handleActionHandlerTap();

    void handleAdLoaderParamsTap();

    void handleBasePageTap();

    void clearOnActionUp();

    void handleMultiTouch(@NonNull MotionEvent event);
}
