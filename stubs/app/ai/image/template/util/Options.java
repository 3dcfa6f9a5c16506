// Stand-in for the analytics SDK's event reports of the AI template pages: it records nothing.
package app.ai.image.template.util;

public final class Options {
    private Options() {
    }

    public static void load(String event, String a, String b, String c, String d, String e, String f, String g,
            String h, String i, String j, String k, int mask, Object marker) {
    }
}
