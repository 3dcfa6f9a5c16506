package photo.editor.app.common.popup;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the editor's dialogs.
 */
public class BaseDialogFragment extends DialogFragment {
}
