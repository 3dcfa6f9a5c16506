package app.ui.preset.option.tabs.preset;

import android.content.Context;
import android.view.View;

import app.ui.preset.option.tabs.channel.ChannelResolver;
import app.ui.preset.option.tabs.menu.PresetMenu;

/**
 * The preset tab of the preset option panel: its page is the one its menu makes for the tab's item.
 */
public final class BaseActivity extends ChannelResolver.Tab {
    public final PresetMenu menu;

    public BaseActivity(PresetMenu menu) {
        this.menu = menu;
    }

    @Override
    public View createView(Context context) {
        return menu.createTab(item).createView(context);
    }
}
