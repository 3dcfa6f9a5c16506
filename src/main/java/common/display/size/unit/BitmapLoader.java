/*
 * Converts dp to whole pixels with the system display density, rounding to nearest: 10 dp at
 * density 2.75 gives 27.5, which rounds to 28.
 */
package common.display.size.unit;

import android.content.res.Resources;

/** Density-independent pixels to pixels. */
public final class BitmapLoader {
    private BitmapLoader() {
    }

    public static int dp(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
