package editor.app.main.ui.element;

import android.graphics.Matrix;
import android.graphics.RectF;

import app.core.base.editor.filter.BackgroundFilterRendererBean;
import app.promo.ads.model.EditRendererBean;
import app.ui.corner.editor.data.effect.blend.LayerEffect;
import editor.app.main.ui.resource.background.model.item.ActionHandler;

/**
 * What the canvas's background was made from: the picture item it shows, and the filter, adjustment, crop,
 * transform and blend made on it. State 0 is a background as chosen, 1 one being previewed.
 */
public final class LayerElement {
    public String id;
    public int state;
    public ActionHandler source;
    public BackgroundFilterRendererBean filter;
    public EditRendererBean adjustment;
    public RectF crop;
    public Matrix transform;
    public LayerEffect effect;

    public LayerElement(String id) {
        this.id = id;
    }

    public void setSource(ActionHandler source) {
        this.source = source;
    }

    public LayerElement copy() {
        LayerElement copy = new LayerElement(id);
        copy.state = state;
        copy.source = source;
        copy.filter = filter;
        copy.adjustment = adjustment == null ? null : adjustment.copy();
        copy.crop = crop == null ? null : new RectF(crop);
        copy.transform = transform == null ? null : new Matrix(transform);
        copy.effect = effect;
        return copy;
    }
}
