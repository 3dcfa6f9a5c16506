/*
 * Feeds the filter strip from a list of FilterItem cells, each built in code rather than from a
 * layout. The page fills the strip with setItems and marks the selection by filter id through
 * updateItem or reset. It calls refresh or notifyDataChanged after a filter's download state
 * changes, and every one of these calls rebinds the whole strip. Taps reach clickListener with the
 * cell's current index and its filter.
 */
package app.core.base.base.base.adapter;

import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.l.camera.lite.business.view.FilterListViewLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.base.base.base.filter.EffectSticker;
import app.core.base.base.base.listener.AdLoaderParams;
import app.core.base.base.base.listener.AdSettings2;
import app.core.base.base.base.model.FilterItem;
import common.ui.core.util.DisplayUtils;

/**
 * The cells of the filter strip: each 72 dp wide, the filter's thumbnail over its group's colour band with
 * its name, the download progress while it downloads, and a frame round the selected one. A tap goes to
 * the click listener.
 */
public final class CacheWriter extends RecyclerView.Adapter<CacheWriter.Holder> {
    public final AdSettings2<EffectSticker> selectListener;
    public final AdLoaderParams<EffectSticker> clickListener;
    public final List<FilterItem> items = new ArrayList<>();
    public FilterListViewLayout.EditMode mode;
    /**
     * Holds the id, not the index, of the selected filter, so the selection follows the filter
     * when the list is reordered or replaced; -1 means nothing is selected.
     */
    public int selectedId = -1;

    public CacheWriter(AdSettings2<EffectSticker> selectListener, AdLoaderParams<EffectSticker> clickListener) {
        this.selectListener = selectListener;
        this.clickListener = clickListener;
    }

    public void setMode(FilterListViewLayout.EditMode mode) {
        this.mode = mode;
        notifyDataSetChanged();
    }

    /** The index of the filter with this id, or -1. */
    public int getItemPosition(int stickerId) {
        // Scans the list in order, so with duplicate ids the first match wins; for example, ids
        // [3, 7, 7] and stickerId 7 give 1.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).sticker.id == stickerId) {
                return i;
            }
        }
        return -1;
    }

    public void notifyDataChanged() {
        notifyDataSetChanged();
    }

    /** Marks the filter selected. */
    public void updateItem(EffectSticker sticker) {
        // Only the id is kept, so any EffectSticker with the same id counts as the same selection.
        selectedId = sticker.id;
        notifyDataSetChanged();
    }

    public void setItems(List<FilterItem> list) {
        // The entries are copied into this adapter's own list, so later changes to the caller's
        // list show only after another setItems call.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void refresh() {
        notifyDataSetChanged();
    }

    /** Clears the selection. */
    public void reset() {
        selectedId = -1;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(new FrameLayout(parent.getContext()));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        FilterItem item = items.get(position);
        EffectSticker sticker = item.sticker;
        // The file is decoded on every bind, and a null path clears the image, so a recycled cell
        // never keeps the previous filter's picture.
        holder.thumb.setImageBitmap(sticker.thumb == null ? null : BitmapFactory.decodeFile(sticker.thumb));
        holder.band.setBackgroundColor(item.color);
        holder.name.setText(sticker.name);
        // The overlay shows only while the filter is loading; a progress of 45 reads "45%".
        holder.progress.setVisibility(sticker.loading ? View.VISIBLE : View.GONE);
        holder.progress.setText(sticker.progress + "%");
        // A selected cell gets a white background, which shows through the 2 dp padding as a
        // frame.
        holder.itemView.setSelected(sticker.id == selectedId);
        holder.itemView.setBackgroundColor(sticker.id == selectedId ? Color.WHITE : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            // The index is read at tap time, so a cell that moved after binding reports where it
            // is now. NO_POSITION, for a cell being removed, drops the tap.
            int index = holder.getBindingAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                clickListener.onItemClick(index, items.get(index).sticker);
            }
        });
    }

    /** A cell's views. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final ImageView thumb;
        public final View band;
        public final TextView name;
        public final TextView progress;

        /**
         * The cell is 72 dp wide. Its wrap height comes to 94 dp: 2 dp of padding, the 72 dp
         * thumbnail, the 18 dp band and another 2 dp of padding.
         */
        Holder(FrameLayout root) {
            super(root);
            int size = DisplayUtils.dpToPx(72);
            int frame = DisplayUtils.dpToPx(2);
            root.setLayoutParams(new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
            root.setPadding(frame, frame, frame, frame);
            thumb = new ImageView(root.getContext());
            thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
            root.addView(thumb, new FrameLayout.LayoutParams(size, size));
            band = new View(root.getContext());
            // The band sits under the thumbnail because its top margin equals the thumbnail's
            // height.
            root.addView(band, new FrameLayout.LayoutParams(size, DisplayUtils.dpToPx(18), Gravity.TOP | Gravity.START));
            ((FrameLayout.LayoutParams) band.getLayoutParams()).topMargin = size;
            name = new TextView(root.getContext());
            name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            name.setTextColor(Color.WHITE);
            name.setGravity(Gravity.CENTER);
            FrameLayout.LayoutParams nameParams = new FrameLayout.LayoutParams(size, DisplayUtils.dpToPx(18));
            nameParams.topMargin = size;
            // The name is added after the band, so it draws over the band's colour in the same
            // box.
            root.addView(name, nameParams);
            progress = new TextView(root.getContext());
            progress.setGravity(Gravity.CENTER);
            progress.setTextColor(Color.WHITE);
            // A black backdrop at alpha 0x66 (about 40%) dims the thumbnail. The overlay is added
            // last, so it draws above the thumbnail.
            progress.setBackgroundColor(0x66000000);
            root.addView(progress, new FrameLayout.LayoutParams(size, size));
        }
    }
}
