package app.base.helper;

import android.view.View;

/**
 * The ad gate of a panel's back button, as {@link app.common.ad.AdSettings2}.
 */
public final class AdSettings2 {
    private AdSettings2() {
    }

    public static void enabled(View view, Runnable callback) {
        app.common.ad.AdSettings2.enabled(view, callback);
    }
}
