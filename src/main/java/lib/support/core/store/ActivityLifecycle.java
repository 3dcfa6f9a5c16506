/*
 * Adapts the Application activity lifecycle callbacks to a two-method listener. Only creation and
 * destruction are passed on, as initActivity and releaseActivity; the other callbacks do nothing.
 */
package lib.support.core.store;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Activity lifecycle hooks: a registered listener hears of each activity as it is created and as it is destroyed.
 */
public final class ActivityLifecycle implements Application.ActivityLifecycleCallbacks {
    public interface Listener {
        void initActivity(Activity activity);

        void releaseActivity(Activity activity);
    }

    private final Listener listener;

    /**
     * The constructor is private, so the only way in is register, which both wraps the listener
     * and installs it.
     */
    private ActivityLifecycle(Listener listener) {
        this.listener = listener;
    }

    /**
     * Each call installs another callback, so a listener registered twice hears every activity
     * event twice.
     */
    public static void register(Application application, Listener listener) {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycle(listener));
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        listener.initActivity(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        listener.releaseActivity(activity);
    }
}
