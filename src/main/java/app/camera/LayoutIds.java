/*
 * Copies the app's layout ids from its generated R class under the same names, for the module's
 * main, product list, product item, privacy dialog, home and mine layouts.
 */
package app.camera;

import com.telsalix.cameraorpcts.R;

/** The app's layout resources under the names this module reads. */
public final class LayoutIds {
    public static final int nc_camera_activity_main = R.layout.nc_camera_activity_main;
    public static final int nc_camera_activity_product_list = R.layout.nc_camera_activity_product_list;
    public static final int nc_camera_adapter_product_item = R.layout.nc_camera_adapter_product_item;
    public static final int nc_camera_dialog_privacy_agreement = R.layout.nc_camera_dialog_privacy_agreement;
    public static final int nc_camera_fragment_home = R.layout.nc_camera_fragment_home;
    public static final int nc_camera_fragment_mine = R.layout.nc_camera_fragment_mine;

    /**
     * Private constructor: only the constants are read.
     */
    private LayoutIds() {
    }
}
