package app.editor.background.sticker.ui.common;

import app.editor.background.sticker.data.filter.preset.action.ActionHandler;
import app.editor.background.sticker.ui.panel.dialog.DialogHost;

/**
 * The filter panel of the editor: it opens, takes filter actions, shows parameter dialogs, and commits or
 * reverts its session when it closes.
 */
public interface EditPanel {
    void onShow();

    void onAction(ActionHandler action);

    void onDialog(DialogHost dialog);

    ActionHandler getCurrentAction();

    void commitChanges();

    void close();
}
