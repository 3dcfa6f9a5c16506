package app.main.ui.editor.view.widget.touch;

/**
 * Hears touches on a catalog panel.
 */
public interface TouchHandler {
}
