package photo.editor.core.puzzle.ui;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import velvolor.PhotoDisplayView;

/**
 * The photo grid of the collage pre-selection: up to the maximum photos can be selected in order.
 */
public final class PhotoPicker extends PhotoDisplayView.Grid<DbMigration> {
    private Listener listener;
    private Function3<? super Integer, ? super Integer, ? super Integer, Unit> selectCallback;

    /** What the page hears of the selection. */
    public interface Listener {
        void onItemSelected(DbMigration item, int count);

        void onItemRemoved(DbMigration item, int count);

        void showLimitReached();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /** {@code callback} gets (1 selected / 0 deselected, number in the selection, grid position) of a tap. */
    public void setSelectCallback(Function3<? super Integer, ? super Integer, ? super Integer, Unit> callback) {
        this.selectCallback = callback;
    }

    public void setItems(List<DbMigration> items) {
        setPhotos(items);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /** Deselects {@code item}, which the page removed from its selection. */
    public void remove(DbMigration item) {
        deselect(item);
    }

    /** Redraws after a selection change: the tapped cell, or every number when one was taken out. */
    public void onItemChanged(int select, int index, int position) {
        if (select == 1 && position >= 0) {
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    protected void onPicked(DbMigration item, int count, int position) {
        if (listener != null) {
            listener.onItemSelected(item, count);
        }
        if (selectCallback != null) {
            selectCallback.invoke(1, count, position);
        }
    }

    @Override
    protected void onUnpicked(DbMigration item, int count, int position) {
        if (listener != null) {
            listener.onItemRemoved(item, count);
        }
        if (selectCallback != null) {
            selectCallback.invoke(0, count, position);
        }
    }

    @Override
    protected void onLimit() {
        if (listener != null) {
            listener.showLimitReached();
        }
    }
}
