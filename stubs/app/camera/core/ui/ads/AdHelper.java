// Stand-in for the ads SDK's record of user actions (it paces the ads): it records nothing.
package app.camera.core.ui.ads;

import android.content.Context;

public final class AdHelper {
    private AdHelper() {
    }

    public static void recordAction(Context context, int action) {
    }
}
