/*
 * Shows each Bitmap of a caller-owned list as a thumbnail cell inflated from puzzle_thumb_item,
 * and reports a tapped cell's current position to the listener. The adapter never changes the list
 * itself, so the owner must edit it and then notify this adapter.
 */
package photo.editor.core.puzzle.ui.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import com.telsalix.cameraorpcts.R;

/**
 * The strip of selected photos; a tap on one hands its position to the page, which removes it.
 */
public final class MultiActionTouchHandler extends RecyclerView.Adapter<MultiActionTouchHandler.Holder> {
    private final Context context;
    /**
     * Held by reference, not copied: the owner changes it and must then call a notify method so
     * the cells match.
     */
    private final ArrayList<Bitmap> bitmaps;
    private OnItemClickListener listener;

    /** Hears a tap on the thumbnail at a position. */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public MultiActionTouchHandler(Context context, ArrayList<Bitmap> bitmaps) {
        this.context = context;
        this.bitmaps = bitmaps;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.puzzle_thumb_item, parent, false));
    }

    /**
     * The root of puzzle_thumb_item is cast to ImageView, so that layout must have an ImageView as
     * its root.
     */
    @Override
    public void onBindViewHolder(Holder holder, int position) {
        ((ImageView) holder.itemView).setImageBitmap(bitmaps.get(position));
        // The click listener is set again on each bind, so a recycled cell reports its own
        // position, not that of its old photo.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // The position is read at tap time and is -1 (NO_POSITION) while the cell is being
                // removed, so the listener may receive -1.
                listener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return bitmaps.size();
    }

    /** A thumbnail cell. */
    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
