package app.main.ui.editor.view.widget.provider;

/**
 * Gives a panel its texts.
 */
public interface AppStringProvider {
}
