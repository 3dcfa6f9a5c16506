package app.ui.preset.option.core.model;

import java.util.List;

import app.ui.menu.MenuItem;
import app.ui.menu.MenuItemProvider;

/**
 * A menu catalog of an option panel: once registered with the menu registry, every menu item made takes its
 * sub-items from {@link #getItemsForGroup}.
 */
public abstract class DbMigration implements MenuItemProvider {
    /** The sub-items of group {@code groupId}, or null when it has none. */
    public abstract List<MenuItem> getItemsForGroup(int groupId);

    @Override
    public List<MenuItem> provide(int id) {
        return getItemsForGroup(id);
    }
}
