package app.events.queue;

import com.telsalix.cameraorpcts.R;

/**
 * Dimensions of the share sheet.
 */
public final class DimenRes {
    public static final int dimen_10dp = R.dimen.dimen_10dp;

    private DimenRes() {
    }
}
