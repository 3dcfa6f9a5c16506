/*
 * Re-exports six view ids from the app's generated R class as constants, so code in this package
 * can use them without importing R.
 */
package app.events.queue;

import com.telsalix.cameraorpcts.R;

/**
 * Views of the share sheet.
 */
public final class IdRes {
    public static final int shareContent = R.id.shareContent;
    public static final int act_pick_share_background = R.id.act_pick_share_background;
    public static final int gridLayout = R.id.gridLayout;
    public static final int item_root = R.id.item_root;
    public static final int appIcon = R.id.appIcon;
    public static final int appName = R.id.appName;

    private IdRes() {
    }
}
