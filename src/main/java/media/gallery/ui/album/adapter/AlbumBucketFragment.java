/*
 * Hosts the bucket list in a RecyclerView and passes its settings into an AlbumBucketAdapter.
 * initView reads the bucket list and the selected id from the fragment arguments, creates the
 * adapter and hands it the id, data, listener and filter. Listener and filter are copied only
 * there, so setSelectionListener and setItemFilter must be called before initView to reach the
 * adapter. updateBuckets swaps the adapter's data later, and showing the fragment again redraws
 * the rows.
 */
package media.gallery.ui.album.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import media.common.ui.SharePresenter.BitmapLoader;
import common.core.base.util.StringDecoder;
import media.gallery.ui.album.R;
import media.gallery.ui.album.model.AdLoaderParams;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

public class AlbumBucketFragment extends BitmapLoader {

    public static final String KEY_BUCKET_LIST = StringDecoder.decode("");
    public static final String KEY_SELECTED_ID = StringDecoder.decode("");

    public RecyclerView recyclerView;

    public AlbumBucketAdapter bucketAdapter;

    public long selectedId = -1L;
    public Function1<? super Long, Boolean> itemFilter;
    public Function2<? super Boolean, ? super Integer, Unit> selectionListener;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Redrawing when the fragment becomes visible recomputes each row's filter result and
        // alpha against the current state.
        if (!hidden && bucketAdapter != null) {
            bucketAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.album_bucket_list);
        List<AdLoaderParams> albumList;
        // Missing arguments or a missing list fall back to an empty list, so the adapter always
        // receives a non-null list.
        albumList = getArguments() == null ? null : getArguments().getParcelableArrayList(KEY_BUCKET_LIST);
        if (albumList == null) {
            albumList = new ArrayList<>();
        }
        Long tmp;
        tmp = getArguments() == null ? null : getArguments().getLong(KEY_SELECTED_ID);
        // Without a stored id, the first bucket's id is used, or -1 (no selection) when the list
        // is empty.
        if (tmp == null) {
            AdLoaderParams bucketItem = CollectionsKt.getOrNull(albumList, 0);
            selectedId = bucketItem == null ? -1 : bucketItem.getId();
        } else {
            selectedId = tmp;
        }

        recyclerView = (RecyclerView) findViewById(R.id.rv_album_bucket);
        // The adapter is created only if the RecyclerView is found; otherwise bucketAdapter stays
        // null and updateBuckets ignores all updates.
        if (recyclerView != null) {
            bucketAdapter = new AlbumBucketAdapter();
            recyclerView.setAdapter(bucketAdapter);
        }
        if (bucketAdapter != null) {
            // Passing the id means the adapter's position-0 default applies only when this id is
            // -1.
            bucketAdapter.setSelectedId(selectedId);
            bucketAdapter.setData(albumList);
            bucketAdapter.setSelectionListener(getSelectionListener());
            bucketAdapter.setItemFilter(getItemFilter());
        }
    }

    public final void setItemFilter(Function1<? super Long, Boolean> filter) {
        this.itemFilter = filter;
    }

    public final void setSelectionListener(Function2<? super Boolean, ? super Integer, Unit> listener) {
        this.selectionListener = listener;
    }

    /**
     * Updates are dropped, not queued, while the fragment is not added or before initView has
     * created the adapter.
     */
    public final void updateBuckets(List<? extends AdLoaderParams> items) {
        if (!isAdded()) {
            return;
        }
        if (bucketAdapter == null) {
            return;
        }
        bucketAdapter.setData(items);
    }

    public final Function1<Long, Boolean> getItemFilter() {
        return (Function1<Long, Boolean>) this.itemFilter;
    }

    public final Function2<Boolean, Integer, Unit> getSelectionListener() {
        return (Function2<Boolean, Integer, Unit>) this.selectionListener;
    }
}
