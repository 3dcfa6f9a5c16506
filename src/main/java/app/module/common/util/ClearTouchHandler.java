package app.module.common.util;

import android.content.Context;

/**
 * dp to pixels by a context's display density.
 */
public final class ClearTouchHandler {
    private ClearTouchHandler() {
    }

    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
