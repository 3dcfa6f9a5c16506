/*
 * Holds one process-wide switch that starts off and changes only through enable and disable;
 * volatile, so readers on other threads see each change.
 */
package app.sdk.actions;

/** Whether the host's start actions run. */
public final class ActionHandler {
    private static volatile boolean enabled;

    private ActionHandler() {
    }

    public static void enable() {
        enabled = true;
    }

    public static void disable() {
        enabled = false;
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
