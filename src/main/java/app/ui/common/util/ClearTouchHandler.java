package app.ui.common.util;

import android.content.Context;

/**
 * Unit conversions of the panels.
 */
public final class ClearTouchHandler {
    private ClearTouchHandler() {
    }

    /** {@code dp} in pixels of the context's screen. */
    public static float dp(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
