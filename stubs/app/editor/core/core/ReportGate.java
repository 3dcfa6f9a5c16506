// Stand-in for the analytics SDK's report switch: reports are never blocked (and recorded nowhere).
package app.editor.core.core;

public final class ReportGate {
    private ReportGate() {
    }

    public static boolean isBlocked() {
        return false;
    }
}
