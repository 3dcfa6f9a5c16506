package sdk.context.core;

/**
 * The app's ads flag: ads are shown when it is 0 or 1. Nothing in the app changes it, so it keeps the value of a
 * fresh install.
 */
public final class AppContextHolder {
    private static volatile long flag = 0L;

    private AppContextHolder() {
    }

    public static long getFlag() {
        return flag;
    }
}
