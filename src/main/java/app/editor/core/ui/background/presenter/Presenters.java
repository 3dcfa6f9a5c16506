package app.editor.core.ui.background.presenter;

/**
 * The default release of a pages presenter: it keeps nothing to let go of.
 */
public final class Presenters {
    private Presenters() {
    }

    public static void release(PagePresenter presenter) {
    }
}
