package app.camera.core.ui.album.view;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.camera.core.base.mvp.HostView;
import app.camera.core.ui.list.item.ListItem;

/**
 * The result page: its list of share targets and ads, and the saved state of its image.
 */
public interface ListPage extends HostView {
    RecyclerView getRecyclerView();

    /** Puts {@code item} at {@code position}: mode 1 replaces the item there, mode 2 inserts. */
    void insertItem(ListItem item, int position, int mode);

    void clearItems();

    void markSaved(boolean saved);

    void showToast(String text, boolean longer);

    void setItems(List<ListItem> items, boolean scrollToTop);

    /** The path of the page's image. */
    String getLabel();
}
