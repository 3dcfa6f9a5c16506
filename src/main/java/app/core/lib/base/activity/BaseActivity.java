package app.core.lib.base.activity;

import android.app.Activity;

/**
 * Page helpers.
 */
public final class BaseActivity {
    private BaseActivity() {
    }

    /** Closes {@code activity} unless it is already closing. */
    public static void finishActivity(Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
