package app.spiral.menu;

/**
 * Listener handed to a media-item dispatcher with the items it shows.
 */
public interface Listener {
}
