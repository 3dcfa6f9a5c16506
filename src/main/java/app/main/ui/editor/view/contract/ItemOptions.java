package app.main.ui.editor.view.contract;

/**
 * The options of an editor panel's item.
 */
public class ItemOptions {
}
