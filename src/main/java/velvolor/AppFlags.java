/*
 * Keeps one shared instance whose volatile debug flag is seen by every thread once written.
 */
package velvolor;

/**
 * App-wide run-time flags.
 */
public final class AppFlags {
    public static final AppFlags INSTANCE = new AppFlags();

    private volatile boolean debugMode;

    private AppFlags() {
    }

    public final void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }
}
