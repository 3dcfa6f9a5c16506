package app.ui.preset.option.tabs.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.panel.page.simple.DefaultPage;
import app.ui.menu.MenuItem;

/**
 * A tabbed option panel: a strip of tab titles over the page of the selected tab. The first tab added is
 * selected; a tapped title selects its tab.
 */
public class ChannelResolver extends LinearLayout {
    public final List<Tab> tabs = new ArrayList<>();
    public final LinearLayout titles;
    public final FrameLayout content;
    public Tab selectedTab;

    public ChannelResolver(Context context) {
        this(context, null);
    }

    public ChannelResolver(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titles = new LinearLayout(context);
        addView(titles);
        content = new FrameLayout(context);
        addView(content);
    }

    public void addTab(Tab tab) {
        tabs.add(tab);
        TextView title = new TextView(getContext());
        if (tab.item != null && tab.item.titleRes != 0) {
            title.setText(tab.item.titleRes);
        }
        title.setOnClickListener(v -> selectTab(tab));
        titles.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        if (selectedTab == null) {
            selectTab(tab);
        }
    }

    public void selectTab(Tab tab) {
        selectedTab = tab;
        for (int i = 0; i < tabs.size(); i++) {
            titles.getChildAt(i).setSelected(tabs.get(i) == tab);
        }
        content.removeAllViews();
        content.addView(tab.createView(getContext()));
    }

    /**
     * A tab of the panel: its menu item gives the title, and its page shows the item.
     */
    public abstract static class Tab {
        public MenuItem item;

        public void setItem(MenuItem item) {
            this.item = item;
        }

        /** The tab's page: the item's sub-items. */
        public View createView(Context context) {
            return new DefaultPage(item).createView(context);
        }
    }
}
