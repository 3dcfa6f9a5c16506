/*
 * Static helpers that take a StickerEditView as their first argument and act as default bodies for
 * view operations. resetSelection clears the active layer through setActiveLayer(null). Every
 * other method does nothing, returns false or null, or returns the view unchanged.
 */
package app.editor.layer;

import android.graphics.ColorFilter;
import android.widget.ImageView;

import app.editor.layer.BaseDrawable;

// Default method bodies for StickerEditView.
public final class StickerEditViewKt {
    /**
     * Always returns false for any coordinates, so a caller relying on this default never detects
     * a hit.
     */
    public static boolean containsRect(StickerEditView $this$containsRect, int bgX, int bgY, int x, int y) {
        return false;
    }

    public static void setBringToFrontCurrentSticker(StickerEditView $this$setBringToFrontCurrentSticker, BaseDrawable sticker) {
    }

    public static void setCopyEnabled(StickerEditView $this$setCopyEnabled, boolean enabled) {
    }

    public static void setDragEnabled(StickerEditView $this$setDragEnabled, boolean enabled) {
    }

    public static void setDeleteIconEnable(StickerEditView $this$setDeleteIconEnable, boolean enabled) {
    }

    public static void setEnableLayerEdit(StickerEditView $this$setEnableLayerEdit, boolean enabled) {
    }

    public static void setDrawMode(StickerEditView $this$setDrawMode, int mode) {
    }

    public static void setEraseMode(StickerEditView $this$setEraseMode, int mode) {
    }

    /**
     * Returns null, so callers using this default must tolerate a missing color filter.
     */
    public static ColorFilter colorFilterOf(StickerEditView $this$colorFilter) {
        return null;
    }

    public static void onLayerAdded(StickerEditView $this$onLayerAdded) {
    }

    public static void setScaleType(StickerEditView $this$setScaleType, ImageView.ScaleType scaleType) {
    }

    public static void resetSelection(StickerEditView $this$resetSelection) {
        // Clears the selection by setting the active layer to null rather than calling
        // clearSelection.
        $this$resetSelection.setActiveLayer((BaseDrawable) null);
    }

    /**
     * Ignores enabled and returns the same view, so chained calls continue without any change to
     * touch state.
     */
    public static StickerEditView withTouchEnabled(StickerEditView $this$withTouchEnabled, boolean enabled) {
        return $this$withTouchEnabled;
    }
}
