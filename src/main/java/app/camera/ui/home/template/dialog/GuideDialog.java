/*
 * Builds a plain alert dialog with the VIP guide message and a single OK button; callers get an
 * instance through the Companion's newInstance, and the shown flag is kept elsewhere.
 */
package app.camera.ui.home.template.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.telsalix.cameraorpcts.R;

/**
 * Tells a VIP user, once, that every template is unlocked.
 */
public final class GuideDialog extends DialogFragment {
    public static final Companion Companion = new Companion();

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A null listener on the positive button means OK only closes the dialog, and the fragment
        // goes with it.
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.ai_template_vip_guide)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }

    public static final class Companion {
        private Companion() {
        }

        public GuideDialog newInstance() {
            return new GuideDialog();
        }
    }
}
