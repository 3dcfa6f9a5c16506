// Stand-in for the promotion SDK's ad animation (a type only).
package app.promo.ads.module.core.effect;

public final class EffectSticker {
}
