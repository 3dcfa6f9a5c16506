/*
 * A page that lists, in a horizontal RecyclerView, one child page for each sub-item of the
 * selected menu item. setMenuItem stores the item and calls refreshItems. refreshItems binds the
 * catalog's item for that menu item, then rebuilds the adapter with pages from catalog.createPage.
 * initViews creates the adapter once, registers this page as its listener and refreshes. onResume
 * refreshes again, and onDetach removes the listener. Nothing is rebuilt until a menu item has
 * been set.
 */
package app.editor.background.common.sticker.panel.list;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import app.editor.background.widget.touch.MultiActionTouchHandler;
import app.editor.background.common.sticker.model.TipItem;
import app.editor.background.common.sticker.catalog.ItemCatalog;
import app.page.base.BasePage;
import app.page.base.BaseActivity;
import app.ui.menu.MenuItem;

public class AdLoaderParams extends BasePage<TipItem> implements app.page.base.PageItemListener {

    public ItemCatalog catalog;
    public RecyclerView recyclerView;
    public AdSettings2 adapter;
    public MenuItem menuItem;

    /**
     * Only the catalog is kept here, so menuItem stays null and refreshItems returns early until
     * setMenuItem is called.
     */
    public AdLoaderParams(ItemCatalog catalog) {
        this.catalog = catalog;


    }

    @Override
    public int getLayoutId() {
        return R.layout.wo;
    }


    @Override
    public void onResume() {

        refreshItems();

    }

    @Override
    public void onPause() {

    }

    @Override
    public int getSpacing(View view) {
        // 64 dp is converted to pixels for the view's screen density.
        return MultiActionTouchHandler.dpToPx(view.getContext(), 64.0F);

    }

    public void setMenuItem(MenuItem item) {
        // Passing the same item reference again skips the rebuild, so the adapter's pages are not
        // recreated needlessly.
        if (this.menuItem == item) {
            return;
        }

        this.menuItem = item;
        refreshItems();
    }

    public void notifyAdapter() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setAdapterEnabled(boolean enabled) {
        if (adapter != null) {
            adapter.setEnabled(enabled);
        }
    }

    @Override
    public void onDetach() {
        // The adapter outlives the detached view and is reused by initViews, so only its callback
        // to this page is cut.
        if (adapter != null) {
            adapter.setListener(null);
        }
    }

    @Override
    public void onBind(BaseActivity context) {

        TipItem item = currentPage;
        if (item != null) {
            item.bind(context);
            adapter.notifyDataSetChanged();
        }

        afterBind();

    }

    public void afterBind() {

    }


    // Rebuilds the adapter with one page for each child of the current menu item.
    public final void refreshItems() {


        if (menuItem == null) {
            return;
        }

        // The catalog's result is cast to TipItem, and a null result simply skips binding.
        TipItem item = (TipItem) catalog.getItem(menuItem);
        if (item != null) {
            bindItem(item);
        }


        if (adapter != null && menuItem != null) {

            // Old pages are cleared first, so a menu item with null sub-items leaves the list
            // empty.
            adapter.clear();
            List<MenuItem> subItems = menuItem.items;

            if (subItems != null) {
                List<BaseActivity> pages = new ArrayList<>();
                for (MenuItem action : subItems) {
                    BaseActivity page = catalog.createPage(action);
                    // Each new page is bound to its own catalog item before it reaches the
                    // adapter.
                    page.bindItem(catalog.getItem(action));
                    pages.add(page);
                }
                adapter.setData(pages);
            }

        }


    }

    @Override
    public void onMenuChanged(MenuItem item) {
        super.onMenuChanged(item);

    }

    @Override
    public void initViews() {

        recyclerView = (RecyclerView) rootView.findViewById(R.id.aix);

        LinearLayoutManager lm = new LinearLayoutManager(rootView.getContext(), LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(lm);

        // The adapter is created only once, so a rebuilt view keeps the existing adapter and its
        // data.
        if (adapter == null) {
            // Item width lets about four and a half items fit across the screen.
            int width = (int) (MultiActionTouchHandler.screenWidth(rootView.getContext()) / 4.5);
            // On a 1080 px wide screen this gives 240 px per item.
            adapter = new AdSettings2(width);
        }


        recyclerView.setAdapter(adapter);
        // The listener is set again on every initViews, restoring what onDetach removed.
        adapter.setListener(this);

        refreshItems();

    }

}
