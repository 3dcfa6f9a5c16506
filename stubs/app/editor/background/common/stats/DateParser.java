// Stand-in for the analytics SDK's coach-mark events: records nothing.
package app.editor.background.common.stats;

public final class DateParser {
    private DateParser() {
    }

    public static void logEvent(String name, Object a, Object b, String c, String d, Object e, Object f, Object g,
            long h, long i) {
    }
}
