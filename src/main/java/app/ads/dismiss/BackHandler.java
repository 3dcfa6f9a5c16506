package app.ads.dismiss;

/**
 * A page that handles back itself, as a {@link BackPressListener}.
 */
public interface BackHandler extends BackPressListener {
}
