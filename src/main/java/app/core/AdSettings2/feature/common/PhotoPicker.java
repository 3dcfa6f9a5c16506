/*
 * Adapts the PhotoDisplayView grid to the collage page. The Grid base class reports picks, unpicks
 * and the limit through three hooks. Each hook refreshes cells and then forwards the event to the
 * single attached Listener. Before attach is called, the hooks only refresh the grid.
 */
package app.core.AdSettings2.feature.common;

import java.util.List;

import velvolor.PhotoDisplayView;

/**
 * The photo grid of the collage page: up to the maximum photos can be selected in order.
 */
public final class PhotoPicker extends PhotoDisplayView.Grid<DbMigration> {
    private Listener listener;

    /** What the page hears of the selection. */
    public interface Listener {
        void onPhotoClicked(DbMigration item, int position);

        void onPhotoRemoved(DbMigration item, int position);

        void onLimitReached();
    }

    public void attach(Listener listener) {
        this.listener = listener;
    }

    public void setData(List<DbMigration> photos) {
        setPhotos(photos);
    }

    /**
     * Writes the maxCount field inherited from Grid.
     */
    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    protected void onPicked(DbMigration item, int count, int position) {
        // Rebinds only the picked cell before telling the listener.
        notifyItemChanged(position);
        if (listener != null) {
            listener.onPhotoClicked(item, position);
        }
    }

    @Override
    protected void onUnpicked(DbMigration item, int count, int position) {
        // Rebinds every cell, not just the removed one.
        notifyDataSetChanged();
        if (listener != null) {
            listener.onPhotoRemoved(item, position);
        }
    }

    @Override
    protected void onLimit() {
        if (listener != null) {
            listener.onLimitReached();
        }
    }
}
