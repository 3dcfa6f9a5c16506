package app.camera.core.ui.album;

/**
 * How the result page shows its list: plain, with feed ads, or with a banner.
 */
public enum PageStyle {
    NONE, FEED, BANNER
}
