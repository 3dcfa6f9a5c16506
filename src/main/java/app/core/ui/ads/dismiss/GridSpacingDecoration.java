package app.core.ui.ads.dismiss;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.core.ui.ads.dismiss.touch.MultiActionTouchHandler;

/**
 * The state of an ad list page that its callbacks update: the selected index and title, the loaded results by
 * handler key, the bound handler, and the context of the last ad load.
 */
public final class GridSpacingDecoration {
    private final Map<String, String> cache = new HashMap<>();
    private int index;
    private String title;
    private int refreshes;
    private MultiActionTouchHandler handler;
    private Context adContext;

    public static void loadAd(GridSpacingDecoration d, Context context) {
        d.adContext = context;
    }

    public static void setIndex(GridSpacingDecoration d, int index) {
        d.index = index;
    }

    public static void setTitle(GridSpacingDecoration d, String title) {
        d.title = title;
    }

    public static void refresh(GridSpacingDecoration d) {
        d.refreshes++;
    }

    public static Map<String, String> getCache(GridSpacingDecoration d) {
        return d.cache;
    }

    public static void bindHandler(GridSpacingDecoration d, MultiActionTouchHandler handler) {
        d.handler = handler;
    }

    /** Told when the page's work is complete. */
    public interface Listener {
        void onComplete();
    }
}
