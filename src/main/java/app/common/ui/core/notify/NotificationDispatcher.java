package app.common.ui.core.notify;

import android.os.Bundle;
import android.util.Log;

/**
 * Receives the events of the custom notification (its close actions) and logs them.
 */
public final class NotificationDispatcher {
    private static final String TAG = "NotificationDispatcher";

    private NotificationDispatcher() {
    }

    public static void dispatch(int code, Bundle bundle) {
        Log.d(TAG, "notification event " + code + (bundle == null ? "" : " " + bundle.keySet()));
    }
}
