package app.panel.page;

import android.content.Context;
import android.view.View;

import app.ui.menu.MenuItem;

/**
 * A page of an option panel, showing one menu item.
 */
public abstract class BasePage {
    public final MenuItem item;

    protected BasePage(MenuItem item) {
        this.item = item;
    }

    /** The page's view. */
    public abstract View createView(Context context);
}
