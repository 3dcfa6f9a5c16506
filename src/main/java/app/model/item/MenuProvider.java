package app.model.item;

import java.util.List;

import app.ui.menu.MenuItem;

/**
 * A menu catalog that gives the sub-items of a menu id.
 */
public interface MenuProvider {
    /** The sub-items of menu {@code menuId}, or null when it has none. */
    List<MenuItem> getChildren(int menuId);
}
