package app.core.base.editor.filter;

import app.core.base.base.base.filter.EffectSticker;

/**
 * The filter on the canvas's background: the filter of the filter strip and its intensity from 0 to 1.
 */
public final class BackgroundFilterRendererBean {
    public EffectSticker filter;
    public float intensity = 1f;
}
