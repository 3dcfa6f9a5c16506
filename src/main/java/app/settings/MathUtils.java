/*
 * Static helpers for bounding an int and for reading the display size.
 */
package app.settings;

import android.graphics.Point;
import android.util.DisplayMetrics;

import lib.core.app.AppContextHolder;

/**
 * Number and screen helpers.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * Bounds value to min..max, so clamp(5, 0, 3) gives 3. When min is greater than max, the outer
     * max makes the result min.
     */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The screen size in pixels. */
    public static Point getScreenSize() {
        DisplayMetrics metrics = AppContextHolder.getContext().getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
