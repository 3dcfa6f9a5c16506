// Stand-in for the ad mediation layer's ad context: the slot an ad was loaded for.
package app.core.ads.nativead.config;

public final class AdContext {
    private final String slotId;

    public AdContext(String slotId) {
        this.slotId = slotId;
    }

    @Override
    public String toString() {
        return slotId;
    }
}
