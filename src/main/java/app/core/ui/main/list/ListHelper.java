/*
 * Wraps each entry of the last list given to setEntries in a ListItem row, dropping the rows of
 * any earlier call.
 */
package app.core.ui.main.list;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.ui.main.bean.Entry;
import app.core.ui.main.data.model.item.ListItem;

/**
 * The rows of a list page, one per loaded entry.
 */
public final class ListHelper {
    private final List<ListItem> items = new ArrayList<>();

    public void setEntries(List<Entry> entries) {
        items.clear();
        for (Entry entry : entries) {
            items.add(new ListItem(entry));
        }
    }

    /**
     * Returns the live list, not a copy, so later setEntries or clear calls change what a caller
     * holds.
     */
    public List<ListItem> items() {
        return items;
    }

    public List<ListItem> empty() {
        return Collections.emptyList();
    }

    public void clear() {
        items.clear();
    }
}
