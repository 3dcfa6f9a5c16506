// Stand-in for the main features' analytics SDK: it records nothing.
package app.ui.main.feature.stats;

public final class Options {
    private Options() {
    }

    public static void load(String event, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6,
            Object a7, Object a8, Object a9, Object a10, Object a11, int mask, Object unused) {
    }
}
