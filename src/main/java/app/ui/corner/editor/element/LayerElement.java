package app.ui.corner.editor.element;

import app.promo.ads.model.EditRendererBean;
import app.ui.corner.editor.data.effect.blend.LayerEffect;

/**
 * What a photo layer was made from: its element type, the keys of its cached bitmaps, its blend, and the
 * mask, adjustments, source and fallback it was edited with.
 */
public final class LayerElement {
    public int mLayerType;
    public String mKey;
    public String mPath;
    public LayerEffect mEffect;
    public Object mMask;
    public Object mSource;
    public Object mFallback;
    public EditRendererBean mActionHandler;

    /** A copy of the element, for a copy of its layer. */
    public LayerElement getElement() {
        LayerElement copy = new LayerElement();
        copy.mLayerType = mLayerType;
        copy.mKey = mKey;
        copy.mPath = mPath;
        copy.mEffect = mEffect;
        copy.mMask = mMask;
        copy.mSource = mSource;
        copy.mFallback = mFallback;
        copy.mActionHandler = mActionHandler == null ? null : mActionHandler.copy();
        return copy;
    }
}
