package app.ads.dismiss;

/**
 * A page that is asked first when back is pressed.
 */
public interface BackPressListener {
    /** True when the page took the back press itself. */
    boolean onBackPressed();
}
