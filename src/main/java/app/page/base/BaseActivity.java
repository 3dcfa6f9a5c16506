package app.page.base;

import app.ui.menu.MenuItem;

/**
 * A cell of a page's list: a menu item and the model it stands for.
 */
public class BaseActivity {
    public final MenuItem menuItem;
    public Object item;

    public BaseActivity(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    public void bindItem(Object item) {
        this.item = item;
    }
}
