package media.gallery.ui.album.adapter;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import media.common.ui.SharePresenter.BitmapLoader;
import media.common.ui.util.StringDecoder;
import media.gallery.ui.album.R;
import media.gallery.ui.album.model.AdLoaderParams;

import u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u56d0u9f31u8069u5ea3u773eu627fu999c_2;
import u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u6a5bu8a43u50c1u7300u916d.u89e4u68f4u8a74u5027u7bf1u5b4au8f51u7eac_2;
import u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u8120u7c29u726c.u52e1u5346.u4ed1u9f5d_2;
import u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u8120u7c29u726c.u52e1u5346.u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776_2;

public final class AlbumBucketFragment extends BitmapLoader {

    public static final String KEY_BUCKET_LIST = StringDecoder.decode("");
    public static final String KEY_SELECTED_ID = StringDecoder.decode("");

    public RecyclerView recyclerView;

    public AlbumBucketAdapter bucketAdapter;

    public long selectedId = -1L;
    public u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776_2<? super Long, Boolean> itemFilter;
    public u4ed1u9f5d_2<? super Boolean, ? super Integer, u56d0u9f31u8069u5ea3u773eu627fu999c_2> selectionListener;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && bucketAdapter != null) {
            bucketAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setContentLayout(R.layout.album_bucket_list);
        List<AdLoaderParams> albumList;
        albumList = getArguments() == null ? null : getArguments().getParcelableArrayList(KEY_BUCKET_LIST);
        if (albumList == null) {
            albumList = new ArrayList<>();
        }
        Long tmp;
        tmp = getArguments() == null ? null : getArguments().getLong(KEY_SELECTED_ID);
        if (tmp == null) {
            AdLoaderParams bucketItem = u89e4u68f4u8a74u5027u7bf1u5b4au8f51u7eac_2.忩碟楎韒燠牭鯌泃帜(albumList, 0);
            selectedId = bucketItem == null ? -1 : bucketItem.getId();
        } else {
            selectedId = tmp;
        }

        recyclerView = (RecyclerView) findViewById(R.id.rv_album_bucket);
        if (recyclerView != null) {
            bucketAdapter = new AlbumBucketAdapter();
            recyclerView.setAdapter(bucketAdapter);
        }
        if (bucketAdapter != null) {
            bucketAdapter.setSelectedId(selectedId);
            bucketAdapter.setData(albumList);
            bucketAdapter.setSelectionListener(getSelectionListener());
            bucketAdapter.setItemFilter(getItemFilter());
        }
    }

    public final void setItemFilter(u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776_2<? super Long, Boolean> filter) {
        this.itemFilter = filter;
    }

    public final void setSelectionListener(u4ed1u9f5d_2<? super Boolean, ? super Integer, u56d0u9f31u8069u5ea3u773eu627fu999c_2> listener) {
        this.selectionListener = listener;
    }

    public final void updateBuckets(List<? extends AdLoaderParams> items) {
        if (!isAdded()) {
            return;
        }
        if (bucketAdapter == null) {
            return;
        }
        bucketAdapter.setData(items);
    }

    public final u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776_2<Long, Boolean> getItemFilter() {
        return (u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776_2<Long, Boolean>) this.itemFilter;
    }

    public final u4ed1u9f5d_2<Boolean, Integer, u56d0u9f31u8069u5ea3u773eu627fu999c_2> getSelectionListener() {
        return (u4ed1u9f5d_2<Boolean, Integer, u56d0u9f31u8069u5ea3u773eu627fu999c_2>) this.selectionListener;
    }
}
