// Stand-in for the ad mediation layer's log: it writes to the Android log.
package app.core.ads.common.log;

import android.util.Log;

public final class AdEvent {
    public static final AdEvent logger = new AdEvent();

    private AdEvent() {
    }

    public void log(String tag, String message) {
        Log.d("Ads" + tag, message);
    }

    public static void report(AdEvent event, String tag, String message, Throwable error, int mask, Object marker) {
        Log.w("Ads" + tag, message, error);
    }
}
