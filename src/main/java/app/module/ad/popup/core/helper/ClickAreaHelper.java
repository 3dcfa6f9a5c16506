package app.module.ad.popup.core.helper;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Which views of the popup ad card take the ad's clicks: in mode 0 the whole card's given views, in any other
 * mode only the call-to-action.
 */
public final class ClickAreaHelper {
    private static final ClickAreaHelper INSTANCE = new ClickAreaHelper();

    private int mode;

    private ClickAreaHelper() {
    }

    public static ClickAreaHelper getInstance() {
        return INSTANCE;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /** The given views that take clicks in the current mode, nulls left out. */
    public List<View> getClickableViews(View media, View icon, View background, TextView title, TextView action) {
        List<View> views = new ArrayList<>();
        for (View view : mode == 0 ? new View[]{media, icon, background, title, action} : new View[]{action}) {
            if (view != null) views.add(view);
        }
        return views;
    }
}
