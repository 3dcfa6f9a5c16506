// Stand-in for the analytics SDK's order reports: records nothing.
package app.common.core.util.track;

public final class Options {
    private Options() {
    }

    public static void create(Object... values) {
    }
}
