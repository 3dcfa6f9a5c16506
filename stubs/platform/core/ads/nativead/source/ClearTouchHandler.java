// Stand-in for the ad platform's native-styled dialog ad of a given width and height.
package platform.core.ads.nativead.source;

public final class ClearTouchHandler extends MultiActionTouchHandler {
    public ClearTouchHandler(int width, int height) {
        super(width, height);
    }
}
