package app.ui.base.res.values;

import com.telsalix.cameraorpcts.R;

/**
 * The layout resources of the filter strip.
 */
public final class BasePage {
    public static final int filter_list_view = R.layout.filter_list_view;

    private BasePage() {
    }
}
