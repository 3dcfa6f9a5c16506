/*
 * Holds one album row's views, the cover image, count text and name text, looked up once when the
 * holder is made so binding code can reach them through the getters.
 */
package media.gallery.ui.album.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import media.common.ui.SharePresenter.ListAdapter;
import media.gallery.ui.album.R;

/**
 * Holder of an album row: cover, photo count and name.
 */
public final class DbMigration extends ListAdapter.ItemHolder {
    private final ImageView cover;
    private final TextView countView;
    private final TextView nameView;

    public DbMigration(View itemView) {
        super(itemView);
        // The ids come from the album module's R class. An id that is absent from the row layout
        // leaves its field null.
        cover = itemView.findViewById(R.id.album_cover);
        countView = itemView.findViewById(R.id.album_count);
        nameView = itemView.findViewById(R.id.album_name);
    }

    public ImageView getCover() {
        return cover;
    }

    public TextView getCountView() {
        return countView;
    }

    public TextView getNameView() {
        return nameView;
    }
}
