package app.ui.main.feature.base;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * The main screen's feature routes: the screen of each route name.
 */
public final class Routes {
    public static final Routes instance = new Routes();

    private final Map<String, Class<? extends Activity>> routes = new HashMap<>();

    private Routes() {
    }

    public void put(String name, Class<? extends Activity> screen) {
        routes.put(name, screen);
    }

    /** The screen of route {@code name}, or null when there is none. */
    public Class<? extends Activity> getRoute(String name) {
        return routes.get(name);
    }
}
