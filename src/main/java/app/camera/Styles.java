package app.camera;

import com.telsalix.cameraorpcts.R;

/** The app's style resources under the names this module reads. */
public final class Styles {
    public static final int nc_camera_Theme_privacy_agreement_dialog = R.style.nc_camera_Theme_privacy_agreement_dialog;
    public static final int nc_camera_privacy_agreement_dialog_animation = R.style.nc_camera_privacy_agreement_dialog_animation;

    private Styles() {
    }
}
