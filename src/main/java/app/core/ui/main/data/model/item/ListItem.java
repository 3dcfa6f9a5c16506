package app.core.ui.main.data.model.item;

import app.core.ui.main.bean.Entry;

/**
 * A row of a list page: one loaded entry.
 */
public final class ListItem {
    public final Entry entry;

    public ListItem(Entry entry) {
        this.entry = entry;
    }
}
