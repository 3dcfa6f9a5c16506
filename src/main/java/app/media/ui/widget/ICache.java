/*
 * Wraps Toast.makeText so the caller also chooses where the toast appears, by gravity plus x and y
 * offsets set before it is shown.
 */
package app.media.ui.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts placed on the screen.
 */
public final class ICache {
    private ICache() {
    }

    public static void showToast(Context context, CharSequence message, int duration, int gravity, int xOffset, int yOffset) {
        Toast toast = Toast.makeText(context, message, duration);
        toast.setGravity(gravity, xOffset, yOffset);
        toast.show();
    }
}
