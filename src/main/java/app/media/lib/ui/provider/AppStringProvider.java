package app.media.lib.ui.provider;

/**
 * Texts of the camera picker; the photo-source dialog keeps the picker's own.
 */
public final class AppStringProvider {
}
