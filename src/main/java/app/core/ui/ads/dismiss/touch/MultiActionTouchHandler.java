package app.core.ui.ads.dismiss.touch;

/**
 * A handler of an ad list page, known by its key.
 */
public interface MultiActionTouchHandler {
    String getKey();
}
