package app.net.settings;

import android.os.Bundle;

/**
 * Settings of the HTTP task: the reporter of its request events, which this app does not set.
 */
public final class AdSettings2 {
    private AdSettings2() {
    }

    public static Reporter getReporter() {
        return null;
    }

    /** Takes an event code and its data. */
    public interface Reporter {
        void report(int event, Bundle data);
    }
}
