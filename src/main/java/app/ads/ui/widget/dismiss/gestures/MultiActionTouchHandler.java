package app.ads.ui.widget.dismiss.gestures;

/**
 * A handler of an ad dismiss panel's actions.
 */
public interface MultiActionTouchHandler {
}
