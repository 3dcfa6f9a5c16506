package app.ui.home.settings.menu.section;

import java.util.ArrayList;
import java.util.List;

import app.ui.menu.MenuItem;

/**
 * One section of a menu: its items, in the order they were added.
 */
public final class MenuSection {
    public final List<MenuItem> items = new ArrayList<>();

    public void addItem(MenuItem item) {
        items.add(item);
    }
}
