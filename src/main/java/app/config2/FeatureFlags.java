package app.config2;

/**
 * The app's build-time feature flags: mode 0 is the plain store build, no default retries, gates and
 * analytics off until the settings say otherwise.
 */
public final class FeatureFlags {
    private FeatureFlags() {
    }

    public static int getMode() {
        return 0;
    }

    public static int getDefaultRetries() {
        return 0;
    }

    public static boolean isGateOpenStrict() {
        return false;
    }

    public static boolean isGateOpenChecked() {
        return false;
    }

    public static boolean isAnalyticsOn() {
        return false;
    }

    public static boolean isAutoSaveEnabled() {
        return false;
    }

    /** The emotion-filter ids that the remote config names; none in this build. */
    public static String getNameValue() {
        return "";
    }
}
