package app.camera.core.ui.config.album;

/**
 * Remote settings of the result page.
 */
public final class AlbumConfig {
    /** Whether images can be unlocked by a rewarded ad. */
    public boolean adEnabled;
}
