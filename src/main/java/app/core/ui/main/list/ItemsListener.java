package app.core.ui.main.list;

import java.util.List;

import app.core.ui.main.data.model.item.ListItem;

/**
 * Hears the rows a list page shows after a load.
 */
public interface ItemsListener {
    void invoke(List<ListItem> items);
}
