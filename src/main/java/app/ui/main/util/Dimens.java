package app.ui.main.util;

import android.content.Context;

/**
 * Unit conversions of the main panels.
 */
public final class Dimens {
    private Dimens() {
    }

    /** {@code dp} in pixels of the context's screen. */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
