package app.lifecycle;

import android.app.Application;

/**
 * Registers the app's Activity lifecycle callbacks with the Application.
 */
public final class BroadcastRegistrar {
    private BroadcastRegistrar() {
    }

    public static void register(Application application, Application.ActivityLifecycleCallbacks callbacks) {
        if (application == null || callbacks == null) {
            return;
        }
        application.registerActivityLifecycleCallbacks(callbacks);
    }
}
