package app.main.ui.editor.gallery.loader;

/**
 * Loads the pictures of a gallery panel.
 */
public interface GalleryLoader {
}
