/*
 * Gives this module the app's string ids under their R names: the app name and the texts of the
 * consent dialog.
 */
package app.camera;

import com.telsalix.cameraorpcts.R;

/** The app's string resources under the names this module reads. */
public final class TipItem {
    public static final int app_name = R.string.app_name;
    public static final int nc_camera_agree_and_next = R.string.nc_camera_agree_and_next;
    public static final int nc_camera_disagree_then_exit = R.string.nc_camera_disagree_then_exit;
    public static final int nc_camera_first_disagree = R.string.nc_camera_first_disagree;
    public static final int nc_camera_user_agreement_title_2 = R.string.nc_camera_user_agreement_title_2;

    /**
     * Private constructor: the class only holds constants.
     */
    private TipItem() {
    }
}
