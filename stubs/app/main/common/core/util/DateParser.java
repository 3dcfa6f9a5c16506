// Stand-in for the analytics SDK's list-page events: records nothing.
package app.main.common.core.util;

public final class DateParser {
    private DateParser() {
    }

    public static void report(String name, Object a, Object b, String c, String d, String e, Object f, Object g) {
    }
}
