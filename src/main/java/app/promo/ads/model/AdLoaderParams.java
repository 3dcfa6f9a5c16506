/*
 * Holds an integer type and an EffectSticker loader, both set by the constructor and left public
 * for later reads or changes.
 */
package app.promo.ads.model;

import androidx.annotation.ColorInt;

import app.promo.ads.module.core.effect.EffectSticker;

public class AdLoaderParams {
    public int type;
    public EffectSticker loader;

    public AdLoaderParams(int animation, EffectSticker adAnim,
                          @ColorInt int color) {
        type = animation;
        loader = adAnim;
    }
}
