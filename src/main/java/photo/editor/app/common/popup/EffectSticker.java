/*
 * Builds a confirm dialog whose title, message and button labels travel in its arguments Bundle,
 * so they survive a re-creation of the fragment. Only the confirm button gets a handler: it closes
 * the dialog and then calls the listener set with setOnConfirmClick. That listener is held in a
 * field, not in the Bundle, so it must be set again after a re-creation.
 */
package photo.editor.app.common.popup;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

/**
 * A confirm dialog: title, message, a confirm and a cancel button.
 */
public class EffectSticker extends BaseDialogFragment {
    /**
     * Single holder of the factory, reached as EffectSticker.Companion.newInstance(...).
     */
    public static final Companion Companion = new Companion();

    private OnConfirmClick onConfirmClick;

    /** Hears the confirm button. */
    public interface OnConfirmClick {
        void onClick(View view);
    }

    public static final class Companion {
        public EffectSticker newInstance(String title, String message, String ok, String cancel) {
            EffectSticker dialog = new EffectSticker();
            Bundle args = new Bundle();
            args.putString("title", title);
            args.putString("message", message);
            args.putString("ok", ok);
            args.putString("cancel", cancel);
            dialog.setArguments(args);
            return dialog;
        }
    }

    public void setOnConfirmClick(OnConfirmClick onConfirmClick) {
        this.onConfirmClick = onConfirmClick;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        // The cancel button has no listener, so it only closes the dialog.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString("title"))
                .setMessage(args.getString("message"))
                .setPositiveButton(args.getString("ok"), null)
                .setNegativeButton(args.getString("cancel"), null)
                .create();
        // The handler is attached once the dialog is shown, because getButton returns null before
        // that. It replaces the button's own click handling, so the dialog no longer closes by
        // itself and must be dismissed below.
        dialog.setOnShowListener(shown -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            // Dismisses before the callback runs. Allowing state loss keeps a tap after the
            // activity has saved its state from throwing.
            dismissAllowingStateLoss();
            if (onConfirmClick != null) {
                onConfirmClick.onClick(view);
            }
        }));
        return dialog;
    }
}
