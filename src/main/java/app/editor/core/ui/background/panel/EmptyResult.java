package app.editor.core.ui.background.panel;

/**
 * The default release of a panel: it keeps nothing to let go of.
 */
public final class EmptyResult {
    private EmptyResult() {
    }

    public static void register(DeviceUtils panel) {
    }
}
