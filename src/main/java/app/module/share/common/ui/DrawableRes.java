package app.module.share.common.ui;

import com.telsalix.cameraorpcts.R;

/**
 * Drawables of the share sheet.
 */
public final class DrawableRes {
    public static final int common_icon_more = R.drawable.common_icon_more;

    private DrawableRes() {
    }
}
