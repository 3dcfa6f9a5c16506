/*
 * Supplies child items for an id; a null return lets the next provider answer.
 */
package app.ui.menu;

import java.util.List;

public interface MenuItemProvider {
    List<MenuItem> provide(int id);
}
