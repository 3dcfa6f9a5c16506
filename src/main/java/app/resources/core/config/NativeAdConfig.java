package app.resources.core.config;

import android.graphics.Bitmap;

/**
 * The view ids of a native ad layout and its display options, as bound by
 * {@link app.resources.core.ads.binding.EffectSticker#create}.
 */
public final class NativeAdConfig {
    public int titleId;
    public int descId;
    public int ctaId;
    public int iconId;
    public int mediaContainerId;
    public int nativeMediaId;
    public int overlayId;
    public String label;
    public Bitmap bitmap;
    public int duration;
    public int style;
    public boolean mode;
    public boolean clickable;
}
