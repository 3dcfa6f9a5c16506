package feedsdk.app.ads.flow.ui;

/**
 * The feed ad card's clear background.
 */
public final class TipItem {
    public static final int transparent = android.R.color.transparent;

    private TipItem() {
    }
}
