/*
 * Extends MenuItemEntry with a cancel callback and a status-plus-message display call.
 */
package view.editor.renderer;

import app.ui.entry.MenuItemEntry;

public interface ViewController extends MenuItemEntry {
    void onCancel();
    void showMessage(String status, String message);
}
