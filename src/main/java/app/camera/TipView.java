package app.camera;

import com.telsalix.cameraorpcts.R;

/** The app's color resources under the names this module reads. */
public final class TipView {
    public static final int nc_base_color_464646 = R.color.nc_base_color_464646;
    public static final int nc_camera_argument_link_color = R.color.nc_camera_argument_link_color;

    private TipView() {
    }
}
