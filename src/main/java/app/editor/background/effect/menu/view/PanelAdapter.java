package app.editor.background.effect.menu.view;

import app.ui.entry.MenuItemEntry;

/**
 * The settings of a panel tool.
 */
public interface PanelAdapter extends MenuItemEntry {
}
