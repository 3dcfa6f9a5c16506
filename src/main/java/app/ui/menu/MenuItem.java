/*
 * Mutable menu entry holding bounds, state flags, resource ids, texts and child items, all in
 * public fields. The constructor fills the child items once by querying the static
 * MenuItemRegistry. Providers registered after that have no effect on an item already built.
 * toString adds nothing beyond Object's default.
 */
package app.ui.menu;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MenuItem {
    public int top;
    public int bottom;
    public int left;
    public int right;
    public boolean enabled = false;
    public boolean selected = false;
    public int id;
    public int titleRes;
    public int iconRes;
    public int selectedIconRes;
    public CharSequence title;
    public CharSequence text;
    public List<MenuItem> items;

    @Override
    public String toString() {
        return super.toString();
    }

    public MenuItem(int id) {
        this.id = id;
        Set<MenuItemProvider> providers = MenuItemRegistry.getEntries();
        if (providers != null) {
            // the first provider that returns a list wins
            Iterator<MenuItemProvider> iterator = providers.iterator();
            while (iterator.hasNext()) {
                // Items is overwritten on each pass, so it stays null if every provider returns
                // null. Because the registry is a HashSet, which provider wins when several answer
                // is not fixed.
                items = iterator.next().provide(id);
                if (items != null) {
                    break;
                }
            }
        }
    }
}
