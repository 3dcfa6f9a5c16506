/*
 * Renders each template entry as a fixed-width vertical cell built in code, a 56 dp square cover
 * above a one-line name. setData, setSimplePlay and setSelectedPosition each redraw the whole
 * list, so the frame and cover choice always follow the latest state. Taps report the holder's
 * current adapter position through the Function1 given at construction, and the caller decides
 * what selecting means.
 */
package core.main.common.feature.ui.template.emotion.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import app.ai.image.template.ImageTemplate;
import core.main.common.feature.model.data.entity.item.ActionHandler;
import kotlin.jvm.functions.Function1;

/**
 * The template strip's items: each template's cover (its still image in simple play, else its animated
 * one) and name, a lock mark on those that are not free, the selected one framed; a tap hands on its
 * position.
 */
public final class ItemCatalog extends RecyclerView.Adapter<ItemCatalog.Holder> {
    /**
     * Cell width in dp; minus 4 dp padding on each side it leaves 64 dp, room for the 56 dp cover.
     */
    private static final int ITEM_DP = 72;

    private final Context context;
    private final Function1<Integer, ?> onClick;
    /**
     * The adapter's own copy of the shown entries, so changes to the list passed to setData do not
     * reach the strip until setData is called again.
     */
    private final List<ActionHandler> items = new ArrayList<>();
    private boolean simplePlay;
    /**
     * -1 frames no cell, since no position equals it.
     */
    private int selectedPosition = -1;

    public ItemCatalog(Context context, Function1<Integer, ?> onClick) {
        this.context = context;
        this.onClick = onClick;
    }

    public void setSimplePlay(boolean simplePlay) {
        this.simplePlay = simplePlay;
        notifyDataSetChanged();
    }

    /**
     * A null list empties the strip.
     */
    public void setData(List<ActionHandler> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Sizes are converted from dp with this context's density and truncated by the casts: at
        // density 3.0 the cell is 216 px wide and the cover 168 px square.
        float density = context.getResources().getDisplayMetrics().density;
        LinearLayout item = new LinearLayout(context);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setGravity(Gravity.CENTER_HORIZONTAL);
        item.setLayoutParams(new RecyclerView.LayoutParams((int) (ITEM_DP * density), ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) (4 * density);
        item.setPadding(padding, padding, padding, padding);
        ImageView cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        item.addView(cover, new LinearLayout.LayoutParams((int) (56 * density), (int) (56 * density)));
        TextView name = new TextView(context);
        name.setSingleLine(true);
        name.setTextSize(11);
        item.addView(name, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(item, cover, name);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ActionHandler item = items.get(position);
        ImageTemplate template = item.getTemplate();
        // Simple play, or a null or empty dynamic URL, picks the static URL; otherwise the dynamic
        // one.
        String cover = simplePlay || template.dynamicUrl == null || template.dynamicUrl.isEmpty()
                ? template.getStaticUrl() : template.dynamicUrl;
        // When the picked URL is null or empty, the cover URL is loaded instead.
        Glide.with(context).load(cover != null && !cover.isEmpty() ? cover : template.getCoverUrl()).into(holder.cover);
        holder.name.setText(item.isFree() ? template.getName() : "\uD83D\uDD12" + template.getName());
        // Set on every bind, transparent included, because a recycled holder would otherwise keep
        // the tint of the cell it showed before.
        holder.itemView.setBackgroundColor(position == selectedPosition ? Color.argb(80, 255, 200, 0) : Color.TRANSPARENT);
        holder.itemView.setOnClickListener(v -> {
            // The position is read at tap time rather than captured at bind, because entries can
            // move after binding; a tap on a holder with no position, such as one being removed,
            // is ignored.
            int at = holder.getAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                onClick.invoke(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** One template. */
    public static final class Holder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        Holder(LinearLayout item, ImageView cover, TextView name) {
            super(item);
            this.cover = cover;
            this.name = name;
        }
    }
}
