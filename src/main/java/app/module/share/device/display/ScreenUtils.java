/*
 * Reads the activity's resource display metrics and returns a new Point with the width in pixels
 * as x and the height in pixels as y.
 */
package app.module.share.device.display;

import android.app.Activity;
import android.graphics.Point;
import android.util.DisplayMetrics;

/**
 * Screen measures.
 */
public final class ScreenUtils {
    private ScreenUtils() {
    }

    /** The screen's width and height in pixels. */
    public static Point getScreenSize(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
