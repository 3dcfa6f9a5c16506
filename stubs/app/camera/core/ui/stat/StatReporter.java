// Stand-in for the analytics SDK's reports of the result page: it records nothing.
package app.camera.core.ui.stat;

public final class StatReporter {
    private StatReporter() {
    }

    public static void reportClick$default(String event, String a, String b, String key, String value, int mask,
            Object marker) {
    }

    public static void reportShow$default(String event, String a, String b, String key, int mask, Object marker) {
    }

    public static void reportShare(String event, String subtitle, String title, String name, String key,
            String sourcePath, String cachePath, String type, String label, String startTime) {
    }

    public static void reportPage$default(String event, String tag, String category, String a, String subtitle,
            String style, Long duration, String b, String c, String d, String e, String f, int mask, Object marker) {
    }

    public static void reportAction$default(String event, String tag, String step, String category, String a,
            String b, String style, String subtitle, String c, String state, String d, String label, String e,
            String f, String g, String h, String i, int mask, Object marker) {
    }
}
