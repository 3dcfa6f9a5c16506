package app.core.AdSettings2.helper;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast of a string resource.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void showToast(Context context, int textId) {
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
    }
}
