package media.gallery.ui.album.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import media.common.ui.support.locale.MultiActionTouchHandler;
import media.common.ui.util.AppStringProvider;
import media.common.ui.util.StringDecoder;
import media.common.ui.SharePresenter.ListAdapter;
import media.gallery.ui.album.helper.AlbumNameFormatter;
import media.gallery.ui.album.R;
import media.gallery.ui.album.model.AdLoaderParams;

import u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u56d0u9f31u8069u5ea3u773eu627fu999c_2;
import u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u7cdfu7689u5970u8970u5303u7a88u9955.u66bbu8db7_2;
import u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u8120u7c29u726c.u52e1u5346.u4ed1u9f5d_2;
import u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u8120u7c29u726c.u52e1u5346.u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776_2;

public final class AlbumBucketAdapter extends ListAdapter<AdLoaderParams> {

    public long selectedId = -1L;
    public u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776_2<? super Long, Boolean> itemFilter;
    public u4ed1u9f5d_2<? super Boolean, ? super Integer, u56d0u9f31u8069u5ea3u773eu627fu999c_2> selectionListener;

    public static final void onItemClick(
            boolean enabled,
            AlbumBucketAdapter adapter,
            AdLoaderParams data,
            int position,
            View v) {
        if (!enabled) {
            return;
        }
        boolean changed = adapter.selectedId != data.getId();
        adapter.selectedId = data.getId();
        adapter.notifyDataSetChanged();
        u4ed1u9f5d_2<Boolean, Integer, u56d0u9f31u8069u5ea3u773eu627fu999c_2> selectionListener = adapter.getSelectionListener();
        if (selectionListener != null) {
            selectionListener.invoke(changed, position);
        }
    }

    @Override
    public ListAdapter.ItemHolder onCreateViewHolder2(ViewGroup parent, int viewType) {
        LayoutInflater inflater = inflaterOf(parent.getContext());
        View itemView = inflater.inflate(R.layout.album_list_item, parent, false);
        return new DbMigration(itemView);
    }

    @Override
    public void onBindViewHolder2(ListAdapter.ItemHolder holder, int position) {
        AdLoaderParams data;
        data = getData(position);
        if (data == null) {
            return;
        }
        if (selectedId == -1L && position == 0) {
            selectedId = data.getId();
        }

        DbMigration albumBucketHolder = holder instanceof DbMigration ? (DbMigration) holder : null;

        if (albumBucketHolder != null) {
            u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776_2<Long, Boolean> filter = getItemFilter();
            boolean show = !(u93a5u7af9u674du9205u559fu79f0u8e1fu507bu9f89.u8120u7c29u726c.u852au7168.u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776_2.牣喆雡虅靎軀(
                    filter != null ? filter.invoke(data.getId()) : null,
                    Boolean.FALSE
            ));
            // Filtered-out buckets are dimmed most, unselected ones partly.
            float visible = 1f;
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

                imageView.setAlpha(show ? 1f : visible);
            }

            final TextView countView = albumBucketHolder.getCountView();
            if (countView != null) {
                countView.setText(String.valueOf(data.getCount()));
                countView.setAlpha(visible);
            }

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

            albumBucketHolder.itemView.setOnClickListener(v -> onItemClick(
                    show,
                    this,
                    data,
                    position,
                    v
            ));
        }
    }

    public final boolean isLanguageMatch() {
        return u66bbu8db7_2.脠簩牬(MultiActionTouchHandler.getLocale().getLanguage(), StringDecoder.decode("GwI="), false, 2, null);
    }

    public final u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776_2<Long, Boolean> getItemFilter() {
        return (u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776_2<Long, Boolean>) this.itemFilter;
    }

    public final void setSelectedId(long value) {
        this.selectedId = value;
    }

    public final u4ed1u9f5d_2<Boolean, Integer, u56d0u9f31u8069u5ea3u773eu627fu999c_2> getSelectionListener() {
        return (u4ed1u9f5d_2<Boolean, Integer, u56d0u9f31u8069u5ea3u773eu627fu999c_2>) this.selectionListener;
    }

    public final void setItemFilter(u805au5dc3u5488u6877u67e2u74bcu524au643eu7cd9u80deu8776_2<? super Long, Boolean> function) {
        this.itemFilter = function;
    }

    public final void setSelectionListener(u4ed1u9f5d_2<? super Boolean, ? super Integer, u56d0u9f31u8069u5ea3u773eu627fu999c_2> function) {
        this.selectionListener = function;
    }
}
