package app.ui.view.cache.SharePresenter.view;

/**
 * An image of the ad pages' image source: its bytes and how to decode them.
 */
public final class BitmapLoader {
    private final byte[] bytes;
    private final ImageParams params;

    public BitmapLoader(byte[] bytes, ImageParams params) {
        this.bytes = bytes;
        this.params = params;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public ImageParams getAdParams() {
        return params;
    }
}
