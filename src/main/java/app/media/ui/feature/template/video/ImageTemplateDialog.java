/*
 * Shows an alert with a title, a message and one positive button, sending the button to onConfirm
 * and a cancel to onDismiss; both callbacks receive the dialog.
 */
package app.media.ui.feature.template.video;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.telsalix.cameraorpcts.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The dialog of a locked template: its confirm and its dismiss go to the given callbacks.
 */
public final class ImageTemplateDialog {
    private final Activity activity;
    private final String title;
    private final String message;
    private final String button;
    private final Function1<? super Dialog, Unit> onConfirm;
    private final Function1<? super Dialog, Unit> onDismiss;

    public ImageTemplateDialog(Activity activity, String title, String message, String button,
            Function1<? super Dialog, Unit> onConfirm, Function1<? super Dialog, Unit> onDismiss) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.button = button;
        this.onConfirm = onConfirm;
        this.onDismiss = onDismiss;
    }

    /** Bits 2, 4 and 8 of the mask take the default title, message and button text. */
    public ImageTemplateDialog(Activity activity, String title, String message, String button,
            Function1<? super Dialog, Unit> onConfirm, Function1<? super Dialog, Unit> onDismiss, int mask, Object marker) {
        // For example mask 6 sets bits 2 and 4, so the title and message come from resources while
        // the given button text stays; mask 0 keeps all three given texts.
        this(activity,
                (mask & 2) != 0 ? activity.getString(R.string.ai_template_locked_title) : title,
                (mask & 4) != 0 ? activity.getString(R.string.ai_template_locked_message) : message,
                (mask & 8) != 0 ? activity.getString(android.R.string.ok) : button,
                onConfirm, onDismiss);
    }

    public void show() {
        // The positive button gets no listener here; its real one is attached after the dialog is
        // shown.
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(button, null)
                .create();
        // getButton only returns the button once the dialog is shown, hence the show listener;
        // this listener replaces the default one that dismisses, so the dialog stays open unless
        // onConfirm dismisses it.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(v -> onConfirm.invoke(dialog)));
        // Only a cancel reaches onDismiss; a plain dismiss, such as one made by onConfirm, does
        // not call it.
        dialog.setOnCancelListener(d -> onDismiss.invoke(dialog));
        dialog.show();
    }
}
