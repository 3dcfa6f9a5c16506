/*
 * Wraps an AlertDialog built once in the constructor with the system OK and Cancel labels; show
 * only displays that same dialog.
 */
package app.player.video.base.ui.share;

import android.app.Activity;
import android.app.AlertDialog;

import kotlin.jvm.functions.Function0;

/**
 * A question with confirm and cancel: each button runs its action and closes the dialog.
 */
public final class ConfirmDialog {
    private final AlertDialog dialog;

    public ConfirmDialog(Activity activity, String title, String message, Function0<?> onConfirm,
            Function0<?> onCancel) {
        // AlertDialog closes itself after either button's listener runs, and the value each action
        // returns is ignored.
        dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (d, which) -> onConfirm.invoke())
                .setNegativeButton(android.R.string.cancel, (d, which) -> onCancel.invoke())
                .create();
    }

    public void show() {
        dialog.show();
    }
}
