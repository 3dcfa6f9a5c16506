/*
 * Re-exports four colour resource ids from the app's generated R class as constants, so the filter
 * strip's code can refer to them here.
 */
package app.ui.base.res.values;

import com.telsalix.cameraorpcts.R;

/**
 * The colour resources of the filter strip.
 */
public final class ColorRes {
    public static final int transparent = R.color.transparent;
    public static final int cut_filter_original = R.color.cut_filter_original;
    public static final int common_normal_text_color = R.color.common_normal_text_color;
    public static final int common_unavailable_text_color = R.color.common_unavailable_text_color;

    private ColorRes() {
    }
}
