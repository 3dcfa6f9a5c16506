package app.ads.dismiss.data.settings;

/**
 * One ad entry of the ad settings, the item that an {@code app.ads.dismiss.ItemFilter} selects.
 */
public final class AdSettings2 {
}
