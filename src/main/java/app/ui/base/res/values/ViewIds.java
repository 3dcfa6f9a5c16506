package app.ui.base.res.values;

import com.telsalix.cameraorpcts.R;

/**
 * The view ids of the filter strip.
 */
public final class ViewIds {
    public static final int filterList = R.id.filterList;
    public static final int tab_layout = R.id.tab_layout;
    public static final int groups = R.id.groups;

    private ViewIds() {
    }
}
