// Stand-in for the native-ad layer's log: it writes to the Android log.
package app.ads.nativead.core.log;

import android.util.Log;

public final class AdEvent {
    public static final AdEvent DEFAULT_LEVEL = new AdEvent();

    private AdEvent() {
    }

    public static void log$default(AdEvent event, String tag, String message, Throwable error, int mask, Object marker) {
        Log.d("Ads" + tag, message, error);
    }
}
