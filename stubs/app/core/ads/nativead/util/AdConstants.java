// Stand-in for the ad mediation layer's constants: the price key of a splash ad.
package app.core.ads.nativead.util;

public final class AdConstants {
    public static final String PRICE_KEY = "splash";

    private AdConstants() {
    }
}
