package app.permission.lib;

import java.util.List;

/**
 * The default answers of a {@link BitmapLoader}.
 */
public final class BasePage {
    private BasePage() {
    }

    /** The default refusal: nothing more to do. */
    public static void enabled(BitmapLoader callback, List<String> permissions, boolean doNotAskAgain) {
    }
}
