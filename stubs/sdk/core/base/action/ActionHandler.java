// Stand-in for the sign-in SDK's entry point: init only keeps the application context and the key; no network.
package sdk.core.base.action;

import android.content.Context;

public final class ActionHandler {
    private static volatile Context appContext;
    private static volatile String key;

    private ActionHandler() {
    }

    public static void init(Context context, String key) {
        ActionHandler.appContext = context == null ? null : context.getApplicationContext();
        ActionHandler.key = key;
    }
}
