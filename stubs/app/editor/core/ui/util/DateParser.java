// Stand-in for the analytics SDK's panel-show events: records nothing.
package app.editor.core.ui.util;

public final class DateParser {
    private DateParser() {
    }

    public static void show(String name, Object a, Object b, String c, Object d, Object e, Object f, Object g,
            long h, long i) {
    }
}
