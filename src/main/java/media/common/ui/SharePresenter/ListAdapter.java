/*
 * A RecyclerView adapter that keeps its own list of items and hands holder creation and binding to
 * the subclass's onCreateViewHolder2 and onBindViewHolder2. setData refills that list and redraws
 * all rows, and getItemCount and getData read from it.
 */
package media.common.ui.SharePresenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items; subclasses create and bind the item holders.
 */
public abstract class ListAdapter<T> extends RecyclerView.Adapter<ListAdapter.ItemHolder> {
    /**
     * The adapter's own list; setData copies entries into it rather than keeping the caller's
     * list.
     */
    private final ArrayList<T> items = new ArrayList<>();

    public abstract ItemHolder onCreateViewHolder2(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder2(ItemHolder holder, int position);

    public final LayoutInflater inflaterOf(Context context) {
        return LayoutInflater.from(context);
    }

    /** The item at {@code position}, or null when there is none. */
    public T getData(int position) {
        // Out-of-range positions give null instead of throwing. For example, with 3 items,
        // position 3 or -1 gives null.
        return position >= 0 && position < items.size() ? items.get(position) : null;
    }

    public void setData(List<? extends T> data) {
        items.clear();
        // A null list clears the adapter to zero rows.
        if (data != null) {
            items.addAll(data);
        }
        // Every row is rebound, since no finer change is reported.
        notifyDataSetChanged();
    }

    /**
     * Final, so subclasses plug in through onCreateViewHolder2 and cannot override the
     * RecyclerView method itself.
     */
    @Override
    public final ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder2(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(ItemHolder holder, int position) {
        onBindViewHolder2(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /** Holder of one item view. */
    public static class ItemHolder extends RecyclerView.ViewHolder {
        public ItemHolder(View itemView) {
            super(itemView);
        }
    }
}
