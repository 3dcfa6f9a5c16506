// Stand-in for the ads SDK's reports: it records nothing.
package app.camera.core.ui.ads;

public final class AdReporter {
    private AdReporter() {
    }

    public static void report(String event) {
    }
}
