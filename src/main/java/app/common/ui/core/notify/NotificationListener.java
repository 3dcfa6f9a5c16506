package app.common.ui.core.notify;

import sdk.sort.core.SortUtil;

/**
 * The app's listener for the push SDK.
 */
public final class NotificationListener implements SortUtil.Listener {
    public static final NotificationListener INSTANCE = new NotificationListener();

    private NotificationListener() {
    }
}
