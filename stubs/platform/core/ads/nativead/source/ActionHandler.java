// Stand-in for the ad platform's plain dialog ad of a given width.
package platform.core.ads.nativead.source;

public final class ActionHandler extends MultiActionTouchHandler {
    public ActionHandler(int width) {
        super(width, 0);
    }
}
