package app.ads.dismiss;

import com.telsalix.cameraorpcts.R;

/**
 * The view ids of the preview page.
 */
public final class IdRes {
    public static final int statusBar = R.id.statusBar;
    public static final int tvTransformation = R.id.tvTransformation;
    public static final int iv_preview_back = R.id.iv_preview_back;

    private IdRes() {
    }
}
