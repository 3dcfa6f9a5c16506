/*
 * Builds a menu of eight settings entries and keeps a map from item id to entry, plus one
 * ItemStore instance. populate gives the ChannelResolver each MenuItem, with its title, icon and
 * selected-icon resources, inside its own MenuSection. getEntry finds what putEntry stored under
 * the same id. putEntry replaces any entry already stored under that id, and clearEntries empties
 * the map. getStore returns the store created along with this object.
 */
package app.ui.home.settings.menu.catalog;

import com.telsalix.cameraorpcts.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ui.entry.MenuItemEntry;
import app.ui.menu.MenuItem;
import app.model.item.MenuProvider;
import u7d9cu9707u9bacu6af6u4f34u8f1fu9cc1u97cdu87a4.u6f9au69dbu7e6a.u987eu7992u7443.u5a94u9e86u6de4.u8120u7c29u726c.u8a00u7671u6518u5007u94f3u9ad5u5b91u96b5u83b8u8d11u9ab9u53a9.ItemStore;
import app.ui.home.settings.menu.channel.ChannelResolver;
import app.ui.home.settings.menu.section.MenuSection;

public class AdSettings2 implements MenuProvider {

	/**
	 * Keyed by MenuItem id; an id that was never stored gives null from getEntry.
	 */
	public Map<Integer, MenuItemEntry> entries = new HashMap<>();
	public ItemStore store = new ItemStore();

	@Override
	public List<MenuItem> getChildren(int menuId) {
		return null;
	}

	public MenuItemEntry getEntry(MenuItem item) {
		// Looks up by item.id alone, so different MenuItem objects with the same id share one
		// entry; a null item throws NullPointerException.
		return entries.get(item.id);
	}

	public void putEntry(int itemId, MenuItemEntry entry) {
		entries.put(itemId, entry);
	}

	public void clearEntries() {
		entries.clear();
	}

	public ItemStore getStore() {
		return store;
	}

	// Adds one single-item section per menu entry, in display order
	public void populate(ChannelResolver menu) {
		// The item and section variables are reused, but each entry gets a new MenuItem and
		// MenuSection, so sections already added keep their own objects.
		MenuItem item = new MenuItem(41001);
		item.titleRes = R.string.d8;
		item.iconRes = R.drawable.ark;
		item.selectedIconRes = R.drawable.arl;
		MenuSection section = new MenuSection();
		section.addItem(item);
		menu.addSection(section);

		item = new MenuItem(41002);
		item.titleRes = R.string.os;
		item.iconRes = R.drawable.arm;
		item.selectedIconRes = R.drawable.arn;
		section = new MenuSection();
		section.addItem(item);
		menu.addSection(section);

		item = new MenuItem(41003);
		item.titleRes = R.string.agz;
		item.iconRes = R.drawable.art;
		item.selectedIconRes = R.drawable.aru;
		section = new MenuSection();
		section.addItem(item);
		menu.addSection(section);

		item = new MenuItem(41004);
		item.titleRes = R.string.ajd;
		item.iconRes = R.drawable.arv;
		item.selectedIconRes = R.drawable.arw;
		section = new MenuSection();
		section.addItem(item);
		menu.addSection(section);

		item = new MenuItem(41006);
		item.titleRes = R.string.zx;
		item.iconRes = R.drawable.arq;
		item.selectedIconRes = R.drawable.arr;
		section = new MenuSection();
		section.addItem(item);
		menu.addSection(section);

		item = new MenuItem(41007);
		item.titleRes = R.string.zf;
		item.iconRes = R.drawable.aro;
		item.selectedIconRes = R.drawable.arp;
		section = new MenuSection();
		section.addItem(item);
		menu.addSection(section);

		item = new MenuItem(41008);
		item.titleRes = R.string.aj5;
		item.iconRes = R.drawable.a_q;
		item.selectedIconRes = R.drawable.a_r;
		section = new MenuSection();
		section.addItem(item);
		menu.addSection(section);

		// Id 41005 is added last, after 41008, so the sections appear in call order, not in
		// numeric id order.
		item = new MenuItem(41005);
		item.titleRes = R.string.amy;
		item.iconRes = R.drawable.arx;
		item.selectedIconRes = R.drawable.ary;
		section = new MenuSection();
		section.addItem(item);
		menu.addSection(section);
	}
}
