package app.editor.core.util;

import android.content.Context;

/**
 * Shows a short toast of a string resource.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, int message) {
        common.core.base.ui.ToastHelper.show(context, context.getString(message));
    }
}
