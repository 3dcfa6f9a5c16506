/*
 * Shows a short-duration toast of the message, and silently does nothing when the context is null
 * or the message is null or empty.
 */
package common.core.base.ui;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows a short toast.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, String message) {
        if (context == null || TextUtils.isEmpty(message)) {
            return;
        }
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
