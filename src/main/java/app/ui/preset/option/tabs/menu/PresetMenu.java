/*
 * Builds a four-tab preset menu, supplies the sub-items of its second tab, and keeps a map from
 * integer ids to MenuItemEntry objects. buildTabs registers the tabs with a ChannelResolver in the
 * order 71001 to 71004. Until it runs, primaryTab, secondaryTab and extraTab stay null. The tab
 * for 71002 is given this menu in its constructor, and getItemsForGroup returns the eight
 * sub-items for that same id. putItem and getItem share itemsById and match entries by
 * MenuItem.id.
 */
package app.ui.preset.option.tabs.menu;

import com.telsalix.cameraorpcts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.menu.MenuItem;
import app.ui.entry.MenuItemEntry;
import app.panel.page.BasePage;
import app.panel.page.simple.DefaultPage;
import app.ui.preset.option.core.model.DbMigration;
import u7d9cu9707u9bacu6af6u4f34u8f1fu9cc1u97cdu87a4.u6f9au69dbu7e6a.u987eu7992u7443.u5a94u9e86u6de4.u8120u7c29u726c.u8a00u7671u6518u5007u94f3u9ad5u5b91u96b5u83b8u8d11u9ab9u53a9.ItemStore;
import app.ui.preset.option.tabs.action.ClearTouchHandler;
import app.ui.preset.option.tabs.channel.ChannelResolver;
import app.ui.preset.option.tabs.extra.BitmapLoader;
import app.ui.preset.option.tabs.preset.BaseActivity;
import app.ui.preset.option.tabs.preview.PreviewTab;

public class PresetMenu extends DbMigration {
    /**
     * putItem with an id already present replaces the older entry, and an id never stored makes
     * getItem return null.
     */
    public Map<Integer, MenuItemEntry> itemsById;
    public BaseActivity primaryTab;
    public ClearTouchHandler secondaryTab;
    /**
     * Set only in the constructor within this class and returned as-is by getDefaultItems.
     */
    public ItemStore defaultItems;
    public BitmapLoader extraTab;

    public ItemStore getDefaultItems() {
        return defaultItems;
    }

    public ClearTouchHandler getSecondaryTab() {
        return secondaryTab;
    }

    public PresetMenu() {
        itemsById = new HashMap<>();
        defaultItems = new ItemStore();
    }

    /**
     * Each call builds new tab objects, overwrites the three stored tab fields and passes four
     * more tabs to the resolver.
     */
    public void buildTabs(ChannelResolver channelResolver) {
        MenuItem tab1 = new MenuItem(71001);
        tab1.titleRes = R.string.vf;
        secondaryTab = new ClearTouchHandler(1);
        secondaryTab.setItem(tab1);
        channelResolver.addTab(secondaryTab);
        MenuItem tab2 = new MenuItem(71002);
        tab2.titleRes = R.string.an;
        // Unlike the other tabs, this one receives the menu itself, so it can reach this object's
        // state.
        primaryTab = new BaseActivity(this);
        primaryTab.setItem(tab2);
        channelResolver.addTab(primaryTab);
        MenuItem tab3 = new MenuItem(71003);
        tab3.titleRes = R.string.ala;
        // Kept only in a local variable, so this class holds no reference to the preview tab once
        // the method returns.
        PreviewTab previewTab = new PreviewTab();
        previewTab.setItem(tab3);
        channelResolver.addTab(previewTab);
        MenuItem tab4 = new MenuItem(71004);
        tab4.titleRes = R.string.atk;
        extraTab = new BitmapLoader();
        extraTab.setItem(tab4);
        channelResolver.addTab(extraTab);
    }

    public void putItem(int id, MenuItemEntry item) {
        itemsById.put(id, item);
    }

    /**
     * A null item throws NullPointerException when item.id is read.
     */
    public MenuItemEntry getItem(MenuItem item) {
        return itemsById.get(item.id);
    }

    /**
     * Returns a new DefaultPage on every call, so two calls for the same item give two distinct
     * pages.
     */
    public BasePage createTab(MenuItem item) {
        return new DefaultPage(item);
    }

    public BaseActivity getPrimaryTab() {
        return primaryTab;
    }

    /**
     * Empties only the id map; the tab fields and defaultItems stay as they were.
     */
    public void clearItems() {
        itemsById.clear();
    }

    @Override
    public List<MenuItem> getItemsForGroup(int groupId) {
        List<MenuItem> items = new ArrayList<>();
        // only the second tab has sub-items
        if (groupId != 71002) {
            // Any other group gets null, not an empty list. For example, getItemsForGroup(71001)
            // returns null.
            return null;
        }
        // Each sub-item sets a title, an icon and a separate selectedIconRes.
        MenuItem item1 = new MenuItem(72001);
        item1.titleRes = R.string.d8;
        item1.iconRes = R.drawable.aqu;
        item1.selectedIconRes = R.drawable.aqv;
        items.add(item1);
        MenuItem item2 = new MenuItem(72002);
        item2.titleRes = R.string.os;
        item2.iconRes = R.drawable.aqw;
        item2.selectedIconRes = R.drawable.aqx;
        items.add(item2);
        MenuItem item3 = new MenuItem(72003);
        item3.titleRes = R.string.agz;
        item3.iconRes = R.drawable.ar2;
        item3.selectedIconRes = R.drawable.ar3;
        items.add(item3);
        MenuItem item4 = new MenuItem(72004);
        item4.titleRes = R.string.ajd;
        item4.iconRes = R.drawable.ar6;
        item4.selectedIconRes = R.drawable.ar7;
        items.add(item4);
        MenuItem item5 = new MenuItem(72006);
        item5.titleRes = R.string.zx;
        item5.iconRes = R.drawable.ar0;
        item5.selectedIconRes = R.drawable.ar1;
        items.add(item5);
        MenuItem item6 = new MenuItem(72007);
        item6.titleRes = R.string.zf;
        item6.iconRes = R.drawable.aqy;
        item6.selectedIconRes = R.drawable.aqz;
        items.add(item6);
        MenuItem item7 = new MenuItem(72008);
        item7.titleRes = R.string.aj5;
        item7.iconRes = R.drawable.ar4;
        item7.selectedIconRes = R.drawable.ar5;
        items.add(item7);
        // 72005 is added last, so the list is not in numeric order: 72004 is followed by 72006,
        // and 72005 ends the list.
        MenuItem item8 = new MenuItem(72005);
        item8.titleRes = R.string.amy;
        item8.iconRes = R.drawable.ar8;
        item8.selectedIconRes = R.drawable.ar9;
        items.add(item8);
        // A new list of eight new items is built on each call, so a caller that changes it does
        // not affect later results.
        return items;
    }
}
