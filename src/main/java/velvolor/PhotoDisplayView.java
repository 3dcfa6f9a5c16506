package velvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telsalix.cameraorpcts.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.album.picker.AlbumPanel;
import app.album.res.model.Album;

/**
 * The device's photos in a grid, with the album drop-down above it that filters them by album, and a status
 * text while they load, when they failed or when there are none (a tap on it reloads).
 */
public final class PhotoDisplayView extends FrameLayout {

    /** What the page shows. */
    public enum Status {LOADING, ERROR, EMPTY, CONTENT, SUCCESS}

    /** A photo of the grid. */
    public interface Photo {
        String getPath();

        long getBucketId();

        String getBucketName();
    }

    private final TextView bucketTitle;
    private final RecyclerView grid;
    private final TextView status;
    private AlbumPanel albumPanel;
    private final List<Album> albums = new ArrayList<>();

    public PhotoDisplayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.photo_display_view, this, true);
        bucketTitle = findViewById(R.id.photo_bucket_title);
        grid = findViewById(R.id.photo_grid);
        status = findViewById(R.id.photo_status);
        grid.setLayoutManager(new GridLayoutManager(context, 4));
    }

    public void setReloadOnclickListener(View.OnClickListener listener) {
        status.setOnClickListener(listener);
    }

    public void setEditDisplayStatus(Status state) {
        boolean content = state == Status.CONTENT || state == Status.SUCCESS;
        grid.setVisibility(content ? VISIBLE : GONE);
        status.setVisibility(content ? GONE : VISIBLE);
        status.setClickable(state == Status.ERROR || state == Status.EMPTY);
        if (state == Status.LOADING) {
            status.setText(R.string.photo_loading);
        } else if (state == Status.ERROR) {
            status.setText(R.string.photo_error);
        } else if (state == Status.EMPTY) {
            status.setText(R.string.photo_empty);
        }
    }

    /** Sets up the album drop-down, whose list is a fragment of {@code manager}. */
    public void setFragmentManager(FragmentManager manager) {
        if (albumPanel != null) {
            return;
        }
        albumPanel = new AlbumPanel(R.id.photo_bucket_container, getContext(), manager);
        manager.executePendingTransactions();
        albumPanel.setTitleView(bucketTitle);
        albumPanel.setListener(new AlbumPanel.Listener() {
            @Override
            public void onItemChanged(int selectedPosition) {
            }

            @Override
            public void onExpanded() {
            }

            @Override
            public void onCollapsed() {
            }

            @Override
            public boolean canSelectItem(long albumId) {
                return true;
            }

            @Override
            public void onPositionSelected(int position) {
                if (grid.getAdapter() instanceof Grid) {
                    ((Grid<?>) grid.getAdapter()).showBucket(position == 0 ? null : albums.get(position).getId());
                }
            }
        });
    }

    /** Shows {@code adapter} in the grid; a {@link Grid}'s photos also fill the album drop-down. */
    public void setEditDisplayAdapter(RecyclerView.Adapter<?> adapter) {
        grid.setAdapter(adapter);
        if (adapter instanceof Grid && albumPanel != null) {
            albums.clear();
            albums.addAll(albumsOf(((Grid<?>) adapter).all));
            albumPanel.setAlbums(albums);
        }
    }

    /** The album of all photos first, then one album per bucket, in the order of their newest photo. */
    private List<Album> albumsOf(List<? extends Photo> photos) {
        List<Album> result = new ArrayList<>();
        if (photos.isEmpty()) {
            return result;
        }
        result.add(new Album(0L, getContext().getString(R.string.album_recent), photos.get(0).getPath(),
                photos.size()));
        Map<Long, List<Photo>> buckets = new LinkedHashMap<>();
        for (Photo photo : photos) {
            List<Photo> bucket = buckets.get(photo.getBucketId());
            if (bucket == null) {
                bucket = new ArrayList<>();
                buckets.put(photo.getBucketId(), bucket);
            }
            bucket.add(photo);
        }
        for (Map.Entry<Long, List<Photo>> bucket : buckets.entrySet()) {
            Photo cover = bucket.getValue().get(0);
            result.add(new Album(bucket.getKey(), cover.getBucketName(), cover.getPath(), bucket.getValue().size()));
        }
        return result;
    }

    public void resumeDisplay() {
        Glide.with(this).resumeRequests();
    }

    public void pauseDisplay() {
        Glide.with(this).pauseRequests();
    }

    /**
     * The photo grid's adapter: the photos of the chosen album, of which up to a maximum can be selected in
     * order; a tap selects or deselects a photo. Subclasses tell their page through the three hooks.
     */
    public abstract static class Grid<T extends Photo> extends RecyclerView.Adapter<Grid.Holder> {
        public final List<T> all = new ArrayList<>();
        public final List<T> shown = new ArrayList<>();
        public final List<T> selected = new ArrayList<>();
        public int maxCount = Integer.MAX_VALUE;
        private Long bucketId;

        /** {@code item} was selected; {@code count} photos are selected now. */
        protected abstract void onPicked(T item, int count, int position);

        /** {@code item} was deselected; {@code count} photos are selected now. */
        protected abstract void onUnpicked(T item, int count, int position);

        /** A photo was tapped while the maximum was selected. */
        protected abstract void onLimit();

        public void setPhotos(List<? extends T> photos) {
            all.clear();
            all.addAll(photos);
            showBucket(bucketId);
        }

        /** Shows the photos of the album {@code id}, or all photos for null. */
        public void showBucket(Long id) {
            bucketId = id;
            shown.clear();
            for (T photo : all) {
                if (id == null || id == photo.getBucketId()) {
                    shown.add(photo);
                }
            }
            notifyDataSetChanged();
        }

        /** Deselects {@code item} without telling the page, which removed it itself. */
        public void deselect(T item) {
            if (selected.remove(item)) {
                notifyDataSetChanged();
            }
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.puzzle_photo_item, parent,
                    false));
        }

        @Override
        public void onBindViewHolder(Holder holder, int position) {
            T photo = shown.get(position);
            Glide.with(holder.image).load(photo.getPath()).centerCrop().into(holder.image);
            int index = selected.indexOf(photo);
            holder.badge.setVisibility(index < 0 ? View.GONE : View.VISIBLE);
            holder.badge.setText(String.valueOf(index + 1));
            holder.itemView.setOnClickListener(v -> toggle(photo, holder.getAdapterPosition()));
        }

        private void toggle(T photo, int position) {
            if (selected.remove(photo)) {
                onUnpicked(photo, selected.size(), position);
            } else if (selected.size() >= maxCount) {
                onLimit();
            } else {
                selected.add(photo);
                onPicked(photo, selected.size(), position);
            }
        }

        @Override
        public int getItemCount() {
            return shown.size();
        }

        /** A photo cell: the image and, when selected, its number in the selection. */
        public static final class Holder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView badge;

            Holder(View itemView) {
                super(itemView);
                image = itemView.findViewById(R.id.puzzle_photo_image);
                badge = itemView.findViewById(R.id.puzzle_photo_badge);
            }
        }
    }
}
