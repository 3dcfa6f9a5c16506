package app.ui.base.res.values;

import com.telsalix.cameraorpcts.R;

/**
 * The array resources of the filter strip.
 */
public final class ArrayRes {
    public static final int cut_filter_array = R.array.cut_filter_array;

    private ArrayRes() {
    }
}
