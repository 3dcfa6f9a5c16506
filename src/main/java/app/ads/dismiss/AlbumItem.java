package app.ads.dismiss;

/**
 * An image of the image server's image list (what {@link ImageCompressor#parseImages} reads).
 */
public final class AlbumItem extends PhotoPicker {
    public AlbumItem(String url, String name, String label) {
        super(url, name, label);
    }
}
