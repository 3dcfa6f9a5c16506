// Stand-in for the analytics SDK's event tracking: records nothing.
package app.common.lib.data.track;

public final class EventTracker {
    private EventTracker() {
    }

    public static void track(Object... values) {
    }
}
