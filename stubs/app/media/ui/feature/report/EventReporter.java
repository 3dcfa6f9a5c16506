// Stand-in for the analytics SDK's event call of the template screens: it records nothing.
package app.media.ui.feature.report;

public final class EventReporter {
    private EventReporter() {
    }

    public static void report(String event, String a1, String a2, String a3, String a4, String a5, String a6,
            String a7, String a8, String a9, String a10, String a11, String a12, String a13, String a14,
            String a15, String a16, int mask, Object marker) {
    }
}
