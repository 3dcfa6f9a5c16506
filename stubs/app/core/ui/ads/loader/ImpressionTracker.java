// Stand-in for the ad SDK's slot preloader of the overlay pages: it records the slots asked for and shows nothing.
package app.core.ui.ads.loader;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public final class ImpressionTracker {
    private final List<Integer> loaded = new ArrayList<>();

    public void load(Activity activity, int slot, boolean autoShow) {
        loaded.add(slot);
    }

    public void detach(Object owner) {
        loaded.clear();
    }

    public static void slot(Activity activity, int slot) {
    }
}
