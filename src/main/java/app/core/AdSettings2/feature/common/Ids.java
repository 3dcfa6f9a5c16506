/*
 * Holds the collage page's view ids as constants copied from the app's R.id class, so page code
 * can refer to them here.
 */
package app.core.AdSettings2.feature.common;

import com.telsalix.cameraorpcts.R;

/**
 * Views of the collage page.
 */
public final class Ids {
    public static final int photo_display = R.id.photo_display;
    public static final int puzzle_list = R.id.puzzle_list;
    public static final int fl_empty_container = R.id.fl_empty_container;
    public static final int tv_empty_desc = R.id.tv_empty_desc;

    private Ids() {
    }
}
