package app.weather.data.stats;

import android.content.Context;

import app.common.lib.data.track.EventTracker;

/**
 * Logs one weather event (name and value) to the app's analytics.
 */
public final class Tracker {
    private Tracker() {
    }

    public static void track(Context context, String name, String value) {
        EventTracker.track(name, value);
    }
}
