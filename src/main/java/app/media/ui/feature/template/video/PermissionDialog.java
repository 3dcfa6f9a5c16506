package app.media.ui.feature.template.video;

import android.app.Activity;
import android.app.AlertDialog;

import com.telsalix.cameraorpcts.R;

/**
 * Tells the user why a template asks for the photos and the camera before the photo is chosen.
 */
public final class PermissionDialog {
    private final Activity activity;

    public PermissionDialog(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        new AlertDialog.Builder(activity)
                .setMessage(R.string.ai_template_permission)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
