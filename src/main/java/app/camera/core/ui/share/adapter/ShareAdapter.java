package app.camera.core.ui.share.adapter;

import app.camera.core.ui.share.model.AlbumItem;

/**
 * The share targets of the result page.
 */
public final class ShareAdapter {
    private ShareAdapter() {
    }

    /** Hears a tap on a share target. */
    public interface OnItemClickListener {
        void onItemClick(AlbumItem item);
    }
}
