/*
 * Builds the menu item lists and the panel or handler objects behind them for an editor screen.
 * loadItems picks a list of MenuItem objects by a numeric id, either from a fixed switch case or
 * from an id range, and several getters hand out item ids that loadItems recognises. getHandler
 * maps a clicked item's id to a lazily created holder that is cached in a field and reused, while
 * the page getters look up a stored MenuItemEntry by item id and bind it once, at creation. The
 * settings map must therefore be filled through putAdSetting before those getters first run, and
 * reset drops only some of the cached objects.
 */
package app.editor.background.effect.menu.catalog;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import bolts.Task;

import com.photo.edit.free.CameraApp;
import com.telsalix.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.data.background.entry.panel.ItemInfo;
import app.data.background.entry.source.ItemSource;
import common.core.base.util.StringDecoder;
import app.editor.background.effect.menu.common.SidebarAdParams;
import app.editor.background.effect.menu.panel.adjust.AdParams;
import app.editor.background.effect.menu.panel.bar.ItemBar;
import app.editor.background.effect.menu.panel.bar.ItemSettings;
import app.editor.background.effect.menu.panel.bar.ToggleItemBar;
import app.editor.background.effect.menu.panel.config.AdConfig;
import app.editor.background.effect.menu.panel.effect.EffectSticker;
import app.editor.background.effect.menu.panel.loader.BitmapLoader;
import app.editor.background.effect.menu.panel.more.MoreHandler;
import app.editor.background.effect.menu.panel.page.BaseActivity;
import app.editor.background.effect.menu.panel.page.BasePage;
import app.editor.background.effect.menu.panel.pager.PagePanel;
import app.editor.background.effect.menu.panel.params.AdLoaderParams;
import app.editor.background.effect.menu.panel.settings.AdSettings2;
import app.editor.background.effect.menu.panel.skin.SkinWriter;
import app.editor.background.effect.menu.panel.sticker.StickerEffect;
import app.editor.background.effect.menu.panel.strings.AppStringProvider;
import app.editor.background.effect.menu.panel.tools.CatalogPanel;
import app.editor.background.effect.menu.panel.touch.CacheWriter;
import app.editor.background.effect.menu.panel.touch.MultiActionTouchHandler;
import app.editor.background.effect.menu.view.PageAdapter;
import app.editor.background.effect.menu.view.PanelAdapter;
import app.main.ui.editor.view.contract.PhotoAdapter;
import app.main.ui.editor.view.contract.Presenter;
import app.ui.preset.option.prefs.PrefsHelper;
import app.editor.background.entry.size.SizeHolder;
import app.ui.entry.MenuItemEntry;
import app.toolbar.handler.AdParamsHolder;
import app.toolbar.handler.simple.DefaultParamsHolder;
import app.ui.menu.MenuItem;

/**
 * Holds the cached holders and menu items as public fields, so other code can read or replace them
 * directly as well as through the lazy getters.
 */
public class ItemCatalog extends DbMigration {

    /**
     * Created eagerly with the catalog; getItemStore hands out this same instance.
     */
    public ItemStore itemStore = new ItemStore();
    /**
     * Keyed by MenuItem id; findSetting reads from it and putAdSetting writes to it.
     */
    public SparseArray<MenuItemEntry> adSettingsMap = new SparseArray<>();

    public MenuItem itemBasic;
    public MenuItem itemAdd;
    public MenuItem itemMore;
    public MenuItem itemEdit;
    public MenuItem itemSticker;
    public MultiActionTouchHandler touchHandler;
    public MultiActionTouchHandler touchHandlerMain;
    public BitmapLoader bitmapLoader;
    public AdParams secondaryParams;
    /**
     * Static, so it is shared by every ItemCatalog instance; it is only ever set to true here, by
     * the constructor's background task.
     */
    public static boolean cacheLoaded;
    public AppStringProvider appStrings;
    public MoreHandler moreHandler;
    public StickerEffect stickerEffect;
    public SidebarAdParams sidebarParams;
    public PagePanel pagePanel;
    public CatalogPanel catalogPanel;
    public ItemSettings itemSettings;
    public AdConfig adConfig;
    public CacheWriter cacheWriter;
    public AdSettings2 adSettings;
    public ItemBar itemBar;
    public SkinWriter skinWriter;
    /**
     * Read only when getItemBar first builds the bar, so its value at that moment is the one the
     * bar keeps.
     */
    public boolean enabled = false;
    public BasePage basePage;
    public MenuItem itemCamera;
    public BaseActivity baseActivity;
    public AdLoaderParams adParams;
    public MenuItem itemSpecial;

    /**
     * The cast binds tighter than the division, so the icon size is truncated to an int first and
     * then divided with integer division; a size of 100.9 becomes 100 and then 33.
     */
    public static int getItemSize(Context context) {
        return (int) SizeHolder.getIconSize(context) / 3;
    }

    /**
     * Reads a stored boolean preference and falls back to false when nothing is stored under the
     * decoded key.
     */
    public static boolean isFeatureEnabled() {
        return PrefsHelper.getBoolean(StringDecoder.decode(""), false);
    }

    /**
     * True only for 22013, the id that addDefaultItems, addIdItems and addFullItems add and that
     * getHandler routes to the sticker effect.
     */
    public static boolean isSpecialId(int id) {
        return id == 22013;
    }

    /**
     * The lookup runs off the calling thread, so code that reads cacheLoaded right after
     * construction can still see false even when items are stored.
     */
    public ItemCatalog() {
        // Remember in the background whether any stored items exist
        Task.callInBackground(() -> {
            ArrayList<ItemInfo> list = ItemSource.loadList(CameraApp.getGlobalContext());
            // Both a null result and an empty list leave the flag as it was.
            if (null != list && list.size() > 0) {
                cacheLoaded = true;
            }
            return null;
        });
    }

    /**
     * Appends nine fresh items in a fixed order, from 22019 through 22007; loadItems uses it for
     * id 21102 and for ids 21450 to 21499.
     */
    public final void addDefaultItems(List<MenuItem> result) {
        MenuItem item = new MenuItem(22019);
        item.titleRes = R.string.amz;
        item.iconRes = R.drawable.a8o;
        result.add(item);
        MenuItem item2 = new MenuItem(22006);
        item2.titleRes = R.string.ct;
        item2.iconRes = R.drawable.a8c;
        result.add(item2);
        MenuItem item3 = new MenuItem(22013);
        item3.titleRes = R.string.d2;
        item3.iconRes = R.drawable.a8m;
        result.add(item3);
        MenuItem shape = new MenuItem(22018);
        shape.titleRes = R.string.s_;
        shape.iconRes = R.drawable.a8h;
        result.add(shape);
        MenuItem itemBrush = new MenuItem(22021);
        itemBrush.titleRes = R.string.vf;
        itemBrush.iconRes = R.drawable.a_c;
        result.add(itemBrush);
        MenuItem itemEdit = new MenuItem(22024);
        itemEdit.titleRes = R.string.a28;
        itemEdit.iconRes = R.drawable.a8l;
        result.add(itemEdit);
        MenuItem itemCrop = new MenuItem(22025);
        itemCrop.titleRes = R.string.atk;
        itemCrop.iconRes = R.drawable.aa1;
        result.add(itemCrop);
        MenuItem e = new MenuItem(22022);
        e.titleRes = R.string.an;
        e.iconRes = R.drawable.a9y;
        result.add(e);
        MenuItem i = new MenuItem(22007);
        i.titleRes = R.string.d3;
        i.iconRes = R.drawable.a8d;
        result.add(i);
    }

    /**
     * Changes only the field; an ItemBar that getItemBar has already built keeps the value it was
     * given then.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Stays null until getHandler has been called with an item of id 22025.
     */
    @Nullable
    public EffectSticker getEffectSticker() {
        return effectSticker;
    }

    public ItemStore getItemStore() {
        return itemStore;
    }

    /**
     * Returns a new list on each call; an id that matches no case and no range gives an empty
     * list. The switch ids all lie outside the two ranges checked after it, so at most one source
     * fills the list.
     */
    @Override
    public List<MenuItem> loadItems(int id) {
        List<MenuItem> result = new ArrayList<>();
        switch (id) {
        // Six items: the default set without 22013, 22024 and 22007, with 22022 placed before
        // 22025. getItemEdit hands out an item with this id.
        case 21100: {
            MenuItem item = new MenuItem(22019);
            item.titleRes = R.string.amz;
            item.iconRes = R.drawable.a8o;
            result.add(item);

            MenuItem item2 = new MenuItem(22006);
            item2.titleRes = R.string.ct;
            item2.iconRes = R.drawable.a8c;
            result.add(item2);

            MenuItem shape = new MenuItem(22018);
            shape.titleRes = R.string.s_;
            shape.iconRes = R.drawable.a8h;
            result.add(shape);

            MenuItem itemBrush = new MenuItem(22021);
            itemBrush.titleRes = R.string.vf;
            itemBrush.iconRes = R.drawable.a_c;
            result.add(itemBrush);

            MenuItem e = new MenuItem(22022);
            e.titleRes = R.string.an;
            e.iconRes = R.drawable.a9y;
            result.add(e);

            MenuItem itemCrop = new MenuItem(22025);
            itemCrop.titleRes = R.string.atk;
            itemCrop.iconRes = R.drawable.aa1;
            result.add(itemCrop);
            break;
        }
        // The default set without 22013, in the same order, eight items in all; getItemBasic hands
        // out an item with this id.
        case 21101: {
            MenuItem item = new MenuItem(22019);
            item.titleRes = R.string.amz;
            item.iconRes = R.drawable.a8o;
            result.add(item);

            MenuItem item2 = new MenuItem(22006);
            item2.titleRes = R.string.ct;
            item2.iconRes = R.drawable.a8c;
            result.add(item2);

            MenuItem shape = new MenuItem(22018);
            shape.titleRes = R.string.s_;
            shape.iconRes = R.drawable.a8h;
            result.add(shape);

            MenuItem itemBrush = new MenuItem(22021);
            itemBrush.titleRes = R.string.vf;
            itemBrush.iconRes = R.drawable.a_c;
            result.add(itemBrush);

            MenuItem itemEdit = new MenuItem(22024);
            itemEdit.titleRes = R.string.a28;
            itemEdit.iconRes = R.drawable.a8l;
            result.add(itemEdit);

            MenuItem itemCrop = new MenuItem(22025);
            itemCrop.titleRes = R.string.atk;
            itemCrop.iconRes = R.drawable.aa1;
            result.add(itemCrop);

            MenuItem e = new MenuItem(22022);
            e.titleRes = R.string.an;
            e.iconRes = R.drawable.a9y;
            result.add(e);

            MenuItem d = new MenuItem(22007);
            d.titleRes = R.string.d3;
            d.iconRes = R.drawable.a8d;
            result.add(d);
            break;
        }
        // getItemSpecial hands out an item with this id, which yields the full nine-item default
        // set.
        case 21102: {
            addDefaultItems(result);
            break;
        }
        // Yields a sub-list of eight items for the 22022 entry, which is itself one of the items
        // in the lists above. Being the last case, it needs no break.
        case 22022: {
            MenuItem item = new MenuItem(22001);
            item.titleRes = R.string.d8;
            item.iconRes = R.drawable.a9y;
            result.add(item);

            MenuItem item1 = new MenuItem(22002);
            item1.titleRes = R.string.os;
            item1.iconRes = R.drawable.a_0;
            result.add(item1);

            MenuItem item2 = new MenuItem(22003);
            item2.titleRes = R.string.agz;
            item2.iconRes = R.drawable.a_o;
            result.add(item2);

            MenuItem item5 = new MenuItem(12032);
            item5.titleRes = R.string.ajd;
            item5.iconRes = R.drawable.a_s;
            result.add(item5);

            MenuItem item6 = new MenuItem(12034);
            item6.titleRes = R.string.zx;
            item6.iconRes = R.drawable.a_i;
            result.add(item6);

            MenuItem item7 = new MenuItem(12035);
            item7.titleRes = R.string.zf;
            item7.iconRes = R.drawable.a_h;
            result.add(item7);

            MenuItem item8 = new MenuItem(12036);
            item8.titleRes = R.string.aj5;
            item8.iconRes = R.drawable.a_q;
            result.add(item8);

            MenuItem item9 = new MenuItem(12033);
            item9.titleRes = R.string.amy;
            item9.iconRes = R.drawable.a_y;
            result.add(item9);
        }
        }
        // For example, id 21175 goes to addIdItems and also gets item 22026 because it is below
        // 21200, while id 21300 gets the same list without it.
        if (id >= 21150 && id < 21450) {
            addIdItems(result, id);
        }
        else if (id >= 21450 && id < 21500) {
            addDefaultItems(result);
        }
        return result;
    }

    /**
     * Built once and then shared; getSidebarParams adds this same instance to its holder.
     */
    public MenuItem getItemCamera() {
        if (itemCamera == null) {
            itemCamera = new MenuItem(23103);
            itemCamera.titleRes = R.string.ajm;
            itemCamera.iconRes = R.drawable.aj8;
        }
        return itemCamera;
    }

    /**
     * Created once with a single item 23105; reset clears the field so the next call builds a new
     * writer.
     */
    public CacheWriter getCacheWriter() {
        if (cacheWriter == null) {
            cacheWriter = new CacheWriter(1);
            MenuItem item = new MenuItem(23105);
            item.titleRes = R.string.ala;
            item.iconRes = R.drawable.a_w;
            cacheWriter.addItem(item);
        }
        return cacheWriter;
    }

    /**
     * The page is cached after the first call, so the setting bound here is the one in the map at
     * that moment.
     */
    public BasePage getBasePage() {
        if (basePage == null) {
            MenuItem item0 = new MenuItem(22035);
            item0.titleRes = R.string.amz;
            item0.iconRes = R.drawable.a8o;
            item0.selectedIconRes = R.drawable.a8o;
            basePage = new BasePage();
            basePage.addItem(item0);
            // If putAdSetting has not yet stored an entry for 22035, SparseArray.get yields null
            // and null is bound to the page. A stored entry must be a PageAdapter or the cast
            // throws.
            MenuItemEntry setting = findSetting(item0);
            basePage.setAdSettings((PageAdapter) setting);
        }
        return basePage;
    }

    /**
     * Built once as a ToggleItemBar and cached; neither a later setEnabled nor a later
     * putAdSetting for 22032 reaches the bar once it exists.
     */
    public ItemBar getItemBar() {
        if (itemBar == null) {
            MenuItem item0 = new MenuItem(22032);
            item0.titleRes = R.string.amz;
            item0.iconRes = R.drawable.a8o;
            item0.selectedIconRes = R.drawable.a8o;
            itemBar = new ToggleItemBar();
            ((ToggleItemBar) itemBar).setEnabled(enabled);
            itemBar.addItem(item0);
            MenuItemEntry adSetting = findSetting(item0);
            // The entry stored for 22032 must be a Presenter, otherwise the cast throws; a missing
            // entry binds null.
            itemBar.setAdSettings((Presenter) adSetting);
        }
        return itemBar;
    }

    /**
     * Not lazily created here; it stays null until getHandler receives an item with id 22019.
     */
    public ItemSettings getItemSettings() {
        return itemSettings;
    }

    public final MenuItem getItemAdd() {
        if (itemAdd == null) {
            itemAdd = new MenuItem(22011);
            itemAdd.titleRes = R.string.a3x;
            itemAdd.iconRes = R.drawable.a8f;
        }
        return itemAdd;
    }

    /**
     * No icon is set; the id 21100 is the key loadItems uses for its six-item list.
     */
    public MenuItem getItemEdit() {
        if (itemEdit == null) {
            itemEdit = new MenuItem(21100);
            itemEdit.titleRes = R.string.bf;
        }
        return itemEdit;
    }

    public final MenuItem getItemMore() {
        if (itemMore == null) {
            itemMore = new MenuItem(22012);
            itemMore.titleRes = R.string.a3w;
            itemMore.iconRes = R.drawable.a8e;
        }
        return itemMore;
    }

    /**
     * The id 21102 makes loadItems return the full default set for this item.
     */
    public MenuItem getItemSpecial() {
        if (itemSpecial == null) {
            itemSpecial = new MenuItem(21102);
            itemSpecial.titleRes = R.string.a28;
        }
        return itemSpecial;
    }

    /**
     * The id 21101 selects the eight-item list in loadItems.
     */
    public MenuItem getItemBasic() {
        if (itemBasic == null) {
            itemBasic = new MenuItem(21101);
            itemBasic.titleRes = R.string.ct;
        }
        return itemBasic;
    }

    /**
     * Unlike the other list items, this id lies outside every case and range in this class's
     * loadItems.
     */
    public MenuItem getItemSticker() {
        if (itemSticker == null) {
            itemSticker = new MenuItem(21500);
            itemSticker.titleRes = R.string.s_;
        }
        return itemSticker;
    }

    public MultiActionTouchHandler getTouchHandler() {
        return touchHandler;
    }

    /**
     * For a known id, the matching holder is created on first use, cached in its field and given
     * the item through addItem on every call, so later calls return the same object. A null item
     * gives null, and unknown ids get a new, uncached DefaultParamsHolder each time.
     */
    public AdParamsHolder getHandler(MenuItem item) {
        if (item == null) {
            return null;
        }
        switch (item.id) {
            // A single StickerEffect collects every 22013 item passed in over the catalog's
            // lifetime.
            case 22013: {
                if (stickerEffect == null) {
                    stickerEffect = new StickerEffect(true);
                }
                stickerEffect.addItem(item);
                return stickerEffect;
            }
            case 22018: {
                if (pagePanel == null) {
                    pagePanel = new PagePanel(true);
                }
                pagePanel.addItem(item);
                return pagePanel;
            }
            case 22019: {
                if (itemSettings == null) {
                    itemSettings = new ItemSettings();
                }
                itemSettings.addItem(item);
                return itemSettings;
            }
            case 22021: {
                if (skinWriter == null) {
                    skinWriter = new SkinWriter();
                }
                skinWriter.addItem(item);
                return skinWriter;
            }
            case 22022: {
                // The loader receives this catalog; reset clears the field, so the next 22022 item
                // builds a new loader.
                if (bitmapLoader == null) {
                    bitmapLoader = new BitmapLoader(this);
                }
                bitmapLoader.addItem(item);
                return bitmapLoader;
            }
            case 22024: {
                if (adParams == null) {
                    adParams = new AdLoaderParams();
                }
                adParams.addItem(item);
                return adParams;
            }
            case 22025: {
                if (effectSticker == null) {
                    effectSticker = new EffectSticker();
                }
                effectSticker.addItem(item);
                return effectSticker;
            }
            // Items 22005 and 22006 share the touchHandler field, so whichever id arrives first
            // picks the constructor argument. If 22006 comes first the handler is built with 0,
            // and a later 22005 reuses it rather than building one with 4.
            case 22005: {
                if (touchHandler == null) {
                    touchHandler = new MultiActionTouchHandler(4);
                }
                touchHandler.addItem(item);
                return touchHandler;
            }
            case 22006: {
                if (touchHandler == null) {
                    touchHandler = new MultiActionTouchHandler(0);
                }
                touchHandler.addItem(item);
                return touchHandler;
            }
            case 22007: {
                if (secondaryParams == null) {
                    secondaryParams = new AdParams();
                }
                secondaryParams.addItem(item);
                return secondaryParams;
            }
            case 22008: {
                if (moreHandler == null) {
                    moreHandler = new MoreHandler();
                }
                moreHandler.addItem(item);
                return moreHandler;
            }
            // The returned holder is not stored, so repeated calls for the same item give distinct
            // objects.
            default: {
                AdParamsHolder holder = new DefaultParamsHolder(item);
                return holder;
            }
        }
    }

    /**
     * Separate from touchHandler: it is pre-filled with its own item 22005 and is never affected
     * by getHandler.
     */
    public MultiActionTouchHandler getTouchHandlerMain() {
        if (touchHandlerMain == null) {
            touchHandlerMain = new MultiActionTouchHandler(4);
            MenuItem item2 = new MenuItem(22005);
            item2.titleRes = R.string.b6;
            item2.iconRes = R.drawable.a_d;
            item2.selectedIconRes = R.drawable.a_d;
            touchHandlerMain.addItem(item2);
        }
        return touchHandlerMain;
    }

    /**
     * Built once with the single item 21004 and kept; reset does not clear it.
     */
    public AppStringProvider getAppStrings() {
        if (appStrings == null) {
            appStrings = new AppStringProvider();
            MenuItem appString = new MenuItem(21004);
            appString.titleRes = R.string.rz;
            appString.iconRes = R.drawable.a_9;
            appStrings.addItem(appString);
        }
        return appStrings;
    }

    /**
     * Receives this catalog; reset nulls the field, so the next call builds a new panel with a new
     * item 21001.
     */
    public CatalogPanel getCatalogPanel() {
        if (catalogPanel == null) {
            MenuItem item = new MenuItem(21001);
            item.titleRes = R.string.rz;
            item.iconRes = R.drawable.a9r;
            item.selectedIconRes = R.drawable.a9r;
            catalogPanel = new CatalogPanel(this);
            catalogPanel.addItem(item);
        }
        return catalogPanel;
    }

    /**
     * Appends eight fresh items, then 22026 only when nextId is in 21150 to 21199, then 22008,
     * 22007 and 22009, giving 13 or 14 items in all.
     */
    public void addIdItems(List<MenuItem> result, int nextId) {
        MenuItem item = new MenuItem(22019);
        item.titleRes = R.string.amz;
        item.iconRes = R.drawable.a8o;
        result.add(item);

        MenuItem item2 = new MenuItem(22006);
        item2.titleRes = R.string.ct;
        item2.iconRes = R.drawable.a8c;
        result.add(item2);

        MenuItem item3 = new MenuItem(22013);
        item3.titleRes = R.string.d2;
        item3.iconRes = R.drawable.a8m;
        result.add(item3);

        MenuItem shape = new MenuItem(22018);
        shape.titleRes = R.string.s_;
        shape.iconRes = R.drawable.a8h;
        result.add(shape);

        MenuItem itemBrush = new MenuItem(22021);
        itemBrush.titleRes = R.string.vf;
        itemBrush.iconRes = R.drawable.a_c;
        result.add(itemBrush);

        MenuItem itemEdit = new MenuItem(22024);
        itemEdit.titleRes = R.string.a28;
        itemEdit.iconRes = R.drawable.a8l;
        result.add(itemEdit);

        MenuItem itemCrop = new MenuItem(22025);
        itemCrop.titleRes = R.string.atk;
        itemCrop.iconRes = R.drawable.aa1;
        result.add(itemCrop);

        MenuItem e = new MenuItem(22022);
        e.titleRes = R.string.an;
        e.iconRes = R.drawable.a9y;
        result.add(e);

        // For example, nextId 21150 adds the item and nextId 21200 does not, since the upper bound
        // is exclusive.
        if (nextId >= 21150 && nextId < 21200) {
            MenuItem bg = new MenuItem(22026);
            bg.titleRes = R.string.xf;
            bg.iconRes = R.drawable.a8g;
            result.add(bg);
        }

        MenuItem radius = new MenuItem(22008);
        radius.titleRes = R.string.d9;
        radius.iconRes = R.drawable.a_a;
        result.add(radius);

        MenuItem d = new MenuItem(22007);
        d.titleRes = R.string.d3;
        d.iconRes = R.drawable.a8d;
        result.add(d);

        MenuItem blur = new MenuItem(22009);
        blur.titleRes = R.string.ahc;
        blur.iconRes = R.drawable.a8n;
        result.add(blur);

        // These two are the cached instances from getItemAdd and getItemMore, so every list built
        // here holds the same two objects rather than fresh ones.
        result.add(getItemAdd());
        result.add(getItemMore());
    }

    /**
     * Like addIdItems for an id below 21200, but it has no 22008 item and places 22026 after
     * 22007, giving 13 items with the shared add and more items last.
     */
    public void addFullItems(List<MenuItem> result) {
        MenuItem item = new MenuItem(22019);
        item.titleRes = R.string.amz;
        item.iconRes = R.drawable.a8o;
        result.add(item);

        MenuItem item2 = new MenuItem(22006);
        item2.titleRes = R.string.ct;
        item2.iconRes = R.drawable.a8c;
        result.add(item2);

        MenuItem item3 = new MenuItem(22013);
        item3.titleRes = R.string.d2;
        item3.iconRes = R.drawable.a8m;
        result.add(item3);

        MenuItem shape = new MenuItem(22018);
        shape.titleRes = R.string.s_;
        shape.iconRes = R.drawable.a8h;
        result.add(shape);

        MenuItem itemBrush = new MenuItem(22021);
        itemBrush.titleRes = R.string.vf;
        itemBrush.iconRes = R.drawable.a_c;
        result.add(itemBrush);

        MenuItem itemEdit = new MenuItem(22024);
        itemEdit.titleRes = R.string.a28;
        itemEdit.iconRes = R.drawable.a8l;
        result.add(itemEdit);

        MenuItem itemCrop = new MenuItem(22025);
        itemCrop.titleRes = R.string.atk;
        itemCrop.iconRes = R.drawable.aa1;
        result.add(itemCrop);

        MenuItem e = new MenuItem(22022);
        e.titleRes = R.string.an;
        e.iconRes = R.drawable.a9y;
        result.add(e);

        MenuItem d = new MenuItem(22007);
        d.titleRes = R.string.d3;
        d.iconRes = R.drawable.a8d;
        result.add(d);

        MenuItem bg = new MenuItem(22026);
        bg.titleRes = R.string.xf;
        bg.iconRes = R.drawable.a8g;
        result.add(bg);

        MenuItem blur = new MenuItem(22009);
        blur.titleRes = R.string.ahc;
        blur.iconRes = R.drawable.a8n;
        result.add(blur);

        result.add(getItemAdd());
        result.add(getItemMore());
    }

    /**
     * Only the settings map and these four cached objects are dropped. The page, bar, activity and
     * config objects keep the settings they bound earlier, and the handlers built by getHandler
     * stay too.
     */
    public void reset() {
        adSettingsMap.clear();
        cacheWriter = null;
        adSettings = null;
        bitmapLoader = null;
        catalogPanel = null;
    }

    /**
     * Looks up by item id alone; an id with no stored entry gives null, which the page getters
     * pass on as their setting.
     */
    public MenuItemEntry findSetting(MenuItem item) {
        return adSettingsMap.get(item.id);
    }

    /**
     * A second call with the same id replaces the earlier entry. Only getters that have not yet
     * built their object will see the new value.
     */
    public void putAdSetting(int id, MenuItemEntry setting) {
        adSettingsMap.put(id, setting);
    }

    /**
     * The entry stored for 22033 must be a PanelAdapter, or the cast throws; it is read only on
     * this first build.
     */
    public BaseActivity getBaseActivity() {
        if (baseActivity == null) {
            MenuItem base = new MenuItem(22033);
            base.titleRes = R.string.amz;
            base.iconRes = R.drawable.a8o;
            base.selectedIconRes = R.drawable.a8o;
            baseActivity = new BaseActivity();
            baseActivity.addItem(base);
            MenuItemEntry setting = findSetting(base);
            baseActivity.setAdSettings((PanelAdapter) setting);
        }
        return baseActivity;
    }

    /**
     * Holds the shared camera item rather than a copy of it, so changes to that MenuItem show in
     * both places.
     */
    public SidebarAdParams getSidebarParams() {
        if (sidebarParams == null) {
            sidebarParams = new SidebarAdParams();
            sidebarParams.addItem(getItemCamera());
        }
        return sidebarParams;
    }

    /**
     * Built once with the argument 5 and the single item 23106; reset clears it so the next call
     * rebuilds it.
     */
    public AdSettings2 getAdSettings() {
        if (adSettings == null) {
            adSettings = new AdSettings2(5);
            MenuItem item2 = new MenuItem(23106);
            item2.titleRes = R.string.al9;
            item2.iconRes = R.drawable.a_v;
            adSettings.addItem(item2);
        }
        return adSettings;
    }

    /**
     * The entry for 22036 must be a PhotoAdapter; it is looked up once, and later changes to the
     * map do not reach the cached config.
     */
    public AdConfig getAdConfig() {
        if (adConfig == null) {
            MenuItem config = new MenuItem(22036);
            config.titleRes = R.string.arv;
            adConfig = new AdConfig();
            adConfig.addItem(config);
            MenuItemEntry adSettings = findSetting(config);
            adConfig.setAdSettings((PhotoAdapter) adSettings);
        }
        return adConfig;
    }
}
