/*
 * Turns dp sizes into pixels and reads the screen width, both from the context's display metrics.
 */
package app.editor.background.widget.touch;

import android.content.Context;

/**
 * Sizes of the editor's panels.
 */
public final class MultiActionTouchHandler {
    private MultiActionTouchHandler() {
    }

    public static int dpToPx(Context context, float dp) {
        // Rounds to the nearest pixel: 10 dp at density 2.75 gives 27.5, which becomes 28.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int screenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
