/*
 * Converts dp to pixels as dp times density, rounded; 10 dp at density 2.75 gives 28.
 */
package app.camera.core.base;

import android.content.Context;

/**
 * Display unit conversions.
 */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dp2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
