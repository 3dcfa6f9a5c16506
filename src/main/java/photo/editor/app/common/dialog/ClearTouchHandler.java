/*
 * A dialog fragment showing an indeterminate ProgressDialog while a long operation runs. It cannot
 * be cancelled by the user, so the code that shows it must dismiss it.
 */
package photo.editor.app.common.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import photo.editor.app.common.popup.BaseDialogFragment;

/**
 * The loading dialog of long operations.
 */
public class ClearTouchHandler extends BaseDialogFragment {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public ClearTouchHandler newInstance() {
            return new ClearTouchHandler();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        ProgressDialog dialog = new ProgressDialog(requireContext());
        // Indeterminate means a spinner with no progress value.
        dialog.setIndeterminate(true);
        // Set on the fragment, so back presses and outside taps do not dismiss the dialog.
        setCancelable(false);
        return dialog;
    }
}
