package app.events.queue;

import com.telsalix.cameraorpcts.R;

/**
 * Colours of the share sheet.
 */
public final class ColorRes {
    public static final int social_mask_color = R.color.social_mask_color;

    private ColorRes() {
    }
}
