// Stand-in for the ad platform's native-ad style of a dialog: the ad's width and height in dp (0: not given).
package platform.core.ads.nativead.source;

public abstract class MultiActionTouchHandler {
    private final int width;
    private final int height;

    protected MultiActionTouchHandler(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
