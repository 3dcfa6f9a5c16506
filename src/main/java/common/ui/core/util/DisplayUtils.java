/*
 * Rounds dp times the system display density to the nearest pixel: 24 dp at density 1.5 gives 36.
 */
package common.ui.core.util;

import android.content.res.Resources;

/** Density-independent pixels to pixels. */
public final class DisplayUtils {
    private DisplayUtils() {
    }

    public static int dpToPx(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
