package app.core.view.graphics.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * The largest size an ad page decodes its image to: the activity's screen.
 */
public final class MultiActionTouchHandler {
    private MultiActionTouchHandler() {
    }

    /** The screen width in pixels. */
    public static int getListener(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels;
    }

    /** The screen height in pixels. */
    public static int getCallback(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.heightPixels;
    }
}
