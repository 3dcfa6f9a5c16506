/*
 * Shows a toast through ToastHelper, either from ready text or from a string resource id that the
 * context first resolves to text.
 */
package editor.app.main.util;

import android.content.Context;

import common.core.base.ui.ToastHelper;

/**
 * Shows short toasts.
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void show(Context context, int message) {
        ToastHelper.show(context, context.getString(message));
    }

    public static void show(Context context, String message) {
        ToastHelper.show(context, message);
    }
}
