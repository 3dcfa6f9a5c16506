package app.editor.background.effect.menu.catalog;

import java.util.List;

import app.editor.background.effect.menu.panel.effect.EffectSticker;
import app.ui.menu.MenuItem;
import app.ui.menu.MenuItemProvider;

/**
 * A menu catalog: once registered with the menu registry, every menu item made takes its sub-items from
 * the catalog's lists.
 */
public abstract class DbMigration implements MenuItemProvider {
    /** The handler of the effects tool, made when the tool is first used. */
    public EffectSticker effectSticker;

    /** The items under menu id {@code id}; empty for an id with none. */
    public abstract List<MenuItem> loadItems(int id);

    @Override
    public List<MenuItem> provide(int id) {
        return loadItems(id);
    }
}
