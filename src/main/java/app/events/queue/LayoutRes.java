/*
 * Re-exports the share activity layout and its grid item layout from the generated R class.
 */
package app.events.queue;

import com.telsalix.cameraorpcts.R;

/**
 * Layouts of the share sheet.
 */
public final class LayoutRes {
    public static final int activity_pick_share_app = R.layout.activity_pick_share_app;
    public static final int share_apps_grid_item = R.layout.share_apps_grid_item;

    private LayoutRes() {
    }
}
