package app.core.base.editor.listener;

import app.ui.corner.LayerMask;

/**
 * Hears the mask that the canvas made for its background.
 */
public interface MaskListener {
    void onMaskApplied(LayerMask mask);
}
