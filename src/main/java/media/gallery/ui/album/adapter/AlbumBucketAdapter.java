/*
 * Shows album buckets as rows with a cover image, item count and name, keeps one selected bucket
 * id, and reports clicks to a listener. onBindViewHolder2 fills each row: it sets the row's alpha
 * from the optional filter and the current selection, loads the cover, picks a formatted or raw
 * name, and sets a click handler that goes through onItemClick. onItemClick stores the new id,
 * redraws every row and then calls the selection listener. A selectedId of -1 means nothing is
 * selected yet, and the first row bound at position 0 takes over its id.
 */
package media.gallery.ui.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.locale.LocaleHelper;
import media.common.ui.util.AppStringProvider;
import common.core.base.util.StringDecoder;
import media.common.ui.SharePresenter.ListAdapter;
import media.gallery.ui.album.helper.AlbumNameFormatter;
import media.gallery.ui.album.R;
import media.gallery.ui.album.model.AdLoaderParams;

import kotlin.Unit;
import support.text.Strings;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public final class AlbumBucketAdapter extends ListAdapter<AdLoaderParams> {

    public long selectedId = -1L;
    public Function1<? super Long, Boolean> itemFilter;
    public Function2<? super Boolean, ? super Integer, Unit> selectionListener;

    /**
     * Clicks on filtered-out rows (enabled false) do nothing. Otherwise the clicked id is stored,
     * every row is rebound and the listener gets whether the id changed; for example, clicking the
     * bucket that is already selected passes false.
     */
    public static final void onItemClick(
            boolean enabled,
            AlbumBucketAdapter adapter,
            AdLoaderParams data,
            int position,
            View v) {
        if (!enabled) {
            return;
        }
        // changed has to be computed before selectedId is overwritten on the next line, or it
        // would always be false.
        boolean changed = adapter.selectedId != data.getId();
        adapter.selectedId = data.getId();
        // A full refresh is needed because both the previously selected row and the new one change
        // alpha.
        adapter.notifyDataSetChanged();
        Function2<Boolean, Integer, Unit> selectionListener = adapter.getSelectionListener();
        if (selectionListener != null) {
            selectionListener.invoke(changed, position);
        }
    }

    @Override
    public ListAdapter.ItemHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        LayoutInflater inflater = inflaterOf(parent.getContext());
        View itemView = inflater.inflate(R.layout.album_list_item, parent, false);
        // The DbMigration holder supplies the cover, count and name views that onBindViewHolder2
        // fills.
        return new DbMigration(itemView);
    }

    @Override
    public void onBindViewHolder2(ListAdapter.ItemHolder holder, int position) {
        AdLoaderParams data;
        data = getData(position);
        // A row with no data at this position is left as it is.
        if (data == null) {
            return;
        }
        // With no selection (-1), the row at position 0 becomes selected the first time it is
        // bound, so a default selection exists even if the caller never set one.
        if (selectedId == -1L && position == 0) {
            selectedId = data.getId();
        }

        // Only DbMigration holders are filled; any other holder type is skipped.
        DbMigration albumBucketHolder = holder instanceof DbMigration ? (DbMigration) holder : null;

        if (albumBucketHolder != null) {
            Function1<Long, Boolean> filter = getItemFilter();
            // show is false only when a filter is set and returns exactly FALSE for this id; a
            // missing filter, or a null or true result, keeps the row shown.
            boolean show = !(kotlin.jvm.internal.Intrinsics.areEqual(
                    filter != null ? filter.invoke(data.getId()) : null,
                    Boolean.FALSE
            ));
            // Filtered-out buckets are dimmed most, unselected ones partly.
            float visible = 1f;
            // Resulting alphas: 0.15 when filtered out, 0.4 when shown but not selected, and 1 for
            // the selected row.
            if (!show) {
                visible = 0.15f;
            } else if (selectedId != data.getId()) {
                visible = 0.4f;
            }

            final ImageView imageView = albumBucketHolder.getCover();
            if (imageView != null) {
                AppStringProvider.load(
                        imageView,
                        data.getImageUrl(),
                        R.drawable.shape_album_cover_placeholder,
                        0,
                        null,
                        false,
                        false,
                        88,
                        null
                );

                // The cover ignores selection dimming. It stays at 1 while shown and drops to 0.15
                // only when filtered out.
                imageView.setAlpha(show ? 1f : visible);
            }

            final TextView countView = albumBucketHolder.getCountView();
            if (countView != null) {
                countView.setText(String.valueOf(data.getCount()));
                countView.setAlpha(visible);
            }

            // The formatter is used only when the locale check passes; a null from the formatter,
            // or a failed check, falls back to the raw bucket name.
            String albumName = isLanguageMatch()
                    ? AlbumNameFormatter.INSTANCE.format(data.getName())
                    : null;
            if (albumName == null) {
                albumName = data.getName();
            }
            final TextView nameView = albumBucketHolder.getNameView();
            if (nameView != null) {
                nameView.setText(albumName);
                nameView.setAlpha(visible);
            }

            // The lambda captures show, data and position from this bind, so a click acts on the
            // values the row had when it was last bound.
            albumBucketHolder.itemView.setOnClickListener(v -> onItemClick(
                    show,
                    this,
                    data,
                    position,
                    v
            ));
        }
    }

    /**
     * Checks the current locale's language code for a decoded fragment, without ignoring case; the
     * result decides whether names go through AlbumNameFormatter.
     */
    public final boolean isLanguageMatch() {
        return Strings.contains(LocaleHelper.current().getLanguage(), StringDecoder.decode("GwI="), false, 2, null);
    }

    public final Function1<Long, Boolean> getItemFilter() {
        return (Function1<Long, Boolean>) this.itemFilter;
    }

    public final void setSelectedId(long value) {
        this.selectedId = value;
    }

    public final Function2<Boolean, Integer, Unit> getSelectionListener() {
        return (Function2<Boolean, Integer, Unit>) this.selectionListener;
    }

    public final void setItemFilter(Function1<? super Long, Boolean> function) {
        this.itemFilter = function;
    }

    public final void setSelectionListener(Function2<? super Boolean, ? super Integer, Unit> function) {
        this.selectionListener = function;
    }
}
