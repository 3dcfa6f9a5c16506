package app.toolbar.handler;

import java.util.ArrayList;
import java.util.List;

import app.ui.menu.MenuItem;

/**
 * The handler of a tool of the editor's tool menu: it holds the tool's menu items; the editor opens the
 * tool's panel by the handler's kind.
 */
public class AdParamsHolder {
    public final List<MenuItem> items = new ArrayList<>();

    public void addItem(MenuItem item) {
        if (!items.contains(item)) {
            items.add(item);
        }
    }

    public List<MenuItem> getItems() {
        return items;
    }
}
