package app.editor.background.effect.menu.view;

import app.ui.entry.MenuItemEntry;

/**
 * The settings of a page tool.
 */
public interface PageAdapter extends MenuItemEntry {
}
