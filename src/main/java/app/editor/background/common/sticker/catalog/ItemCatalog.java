package app.editor.background.common.sticker.catalog;

import java.util.HashMap;
import java.util.Map;

import app.editor.background.common.sticker.model.TipItem;
import app.page.base.BaseActivity;
import app.ui.menu.MenuItem;

/**
 * The models of the tools whose sub-tools a list page shows: one per tool, made on first use.
 */
public final class ItemCatalog {
    private final Map<Integer, Object> models = new HashMap<>();
    private final TipItem.Listener listener;

    public ItemCatalog(TipItem.Listener listener) {
        this.listener = listener;
    }

    /** The model of the tool. */
    public Object getItem(MenuItem item) {
        Object model = models.get(item.id);
        if (model == null) {
            model = new TipItem(item, listener);
            models.put(item.id, model);
        }
        return model;
    }

    /** A cell for the sub-tool. */
    public BaseActivity createPage(MenuItem item) {
        return new BaseActivity(item);
    }
}
