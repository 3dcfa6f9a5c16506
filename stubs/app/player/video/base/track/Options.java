// Stand-in for the analytics SDK's event reports of the photo-source dialog: it records nothing.
package app.player.video.base.track;

public final class Options {
    private Options() {
    }

    public static void showMessage(String event, String a, String b, String c, String d, String e, String f,
            String g, String h, String i, String j, String k, String l, String m, String n, String o, String p,
            int mask, Object marker) {
    }

    public static void showAlert(String event, String a, String b, String c, String d, String e, String f,
            String g, String h, String i, String j, String k, int mask, Object marker) {
    }
}
