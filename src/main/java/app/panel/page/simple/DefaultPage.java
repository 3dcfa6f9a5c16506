package app.panel.page.simple;

import android.content.Context;
import android.view.View;

import app.panel.page.BasePage;
import app.ui.home.settings.menu.channel.ChannelResolver;
import app.ui.home.settings.menu.section.MenuSection;
import app.ui.menu.MenuItem;

/**
 * The plain page of a menu item: its sub-items in one row of cells (none when it has no sub-items).
 */
public class DefaultPage extends BasePage {
    public DefaultPage(MenuItem item) {
        super(item);
    }

    @Override
    public View createView(Context context) {
        ChannelResolver bar = new ChannelResolver(context);
        MenuSection section = new MenuSection();
        if (item.items != null) {
            for (MenuItem child : item.items) {
                section.addItem(child);
            }
        }
        bar.addSection(section);
        return bar;
    }
}
