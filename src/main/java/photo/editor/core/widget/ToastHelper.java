package photo.editor.core.widget;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short toast of a string resource.
 */
public final class ToastHelper {
    private ToastHelper() {
    }

    public static void show(Context context, int textId) {
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
    }
}
