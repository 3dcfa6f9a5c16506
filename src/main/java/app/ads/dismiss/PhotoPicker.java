package app.ads.dismiss;

/**
 * An image of the image server's reply.
 */
public class PhotoPicker {
    public final String url;
    public final String name;
    public final String label;

    public PhotoPicker(String url, String name, String label) {
        this.url = url;
        this.name = name;
        this.label = label;
    }
}
