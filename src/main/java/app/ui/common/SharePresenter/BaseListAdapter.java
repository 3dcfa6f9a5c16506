/*
 * A generic RecyclerView adapter base that keeps its rows in one list, leaves creating and binding
 * row views to subclasses, and turns row taps and long presses into listener calls with the row's
 * adapter position. Each bind attaches click handlers to the row view. The static handlers look up
 * the attached RecyclerView and the current listener, then pass the clicked view and its position.
 * Clicks are ignored until onAttachedToRecyclerView has stored the RecyclerView.
 */
package app.ui.common.SharePresenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * RecyclerView 列表 Adapter 基类。
 * 子类必须通过 createItemViewHolder 来创建桢，并通过 bindItemViewHolder 来绑定数据。
 */
public abstract class BaseListAdapter<T> extends RecyclerView.Adapter<BaseListAdapter.AdSettings2> {

    /**
     * Backs getItemCount and getData; the getters return this same live list, so editing it
     * directly changes what the adapter reports without notifying the RecyclerView.
     */
    public final ArrayList<T> items = new ArrayList<>();

    public final List<T> getItemsAsList() {
        return items;
    }

    public final ArrayList<T> getItems() {
        return items;
    }

    public T getData(int position) {
        // Out-of-range positions give null instead of throwing; with 3 items, position 3 or -1
        // returns null.
        return 0 <= position && position < items.size() ? items.get(position) :  null;
    }

    /**
     * Skips notification, so the caller must notify the adapter before the RecyclerView next lays
     * out, or it may show rows that no longer match the list.
     */
    public void replaceItemsWithoutNotify(List<? extends T> items) {
        this.items.clear();
        this.items.addAll(items);
    }

    public void setItems(List<? extends T> items) {
        // Clears before copying, so if the argument is this same list, the adapter ends up empty.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public abstract AdSettings2 createItemViewHolder(ViewGroup parent, int viewType);

    public abstract void bindItemViewHolder(AdSettings2 holder, int position);

    /**
     * Stays null until the adapter is attached; the click handlers return early while it is null.
     */
    public RecyclerView recyclerView;

    public final RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    public LayoutInflater layoutInflater;

    public final LayoutInflater getLayoutInflater(Context context) {
        // Caches the inflater from the first context passed in; later calls reuse it whatever
        // context they pass.
        if (layoutInflater == null)
            layoutInflater = LayoutInflater.from(context);
        return layoutInflater;
    }

    @Override
    public AdSettings2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(AdSettings2 holder, int position) {
        View itemView = holder.itemView;
        // Handlers are set again on every bind, and the position is read when the click happens,
        // so it follows later inserts and moves rather than the position at bind time.
        itemView.setOnClickListener(v -> handleItemClick(this, v));
        itemView.setOnLongClickListener(v -> handleItemLongClick(BaseListAdapter.this, v));
        bindItemViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // region ItemClicked

    public static final void handleItemClick(BaseListAdapter<?> adapter, View view) {
        RecyclerView recyclerView = adapter.getRecyclerView();
        if (recyclerView == null)
            return;
        Function2<View, Integer, Unit> onItemClickListener = adapter.getOnItemClickListener();
        if (onItemClickListener != null) {
            // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a view that no
            // longer has a row, and the listener receives that value as is.
            onItemClickListener.invoke(view, recyclerView.getChildAdapterPosition(view));
        }
    }

    public Function2<? super View, ? super Integer, Unit> onItemClickListener;

    public final Function2<View, Integer, Unit> getOnItemClickListener() {
        // Unchecked cast from the wildcard type; it works because the listener only receives View
        // and Integer arguments.
        return (Function2<View, Integer, Unit>) onItemClickListener;
    }

    public final void setOnItemClickListener(Function2<? super View, ? super Integer, Unit> listener) {
        onItemClickListener = listener;
    }

    // endregion

    // region ItemLongClicked

    public Function2<? super View, ? super Integer, Boolean> onItemLongClickListener;

    public final Function2<View, Integer, Boolean> getOnItemLongClickListener() {
        return (Function2<View, Integer, Boolean>) onItemLongClickListener;
    }

    public final void setOnItemLongClickListener(Function2<? super View, ? super Integer, Boolean> listener) {
        onItemLongClickListener = listener;
    }

    public static final boolean handleItemLongClick(BaseListAdapter<?> adapter, View view) {
        boolean result = false;
        RecyclerView recyclerView = adapter.getRecyclerView();
        if (recyclerView == null)
            return false;
        Function2<View, Integer, Boolean> onItemLongClickListener = adapter.getOnItemLongClickListener();
        if (onItemLongClickListener != null) {
            // A null result from the listener counts as false, so the long press is reported as
            // not consumed.
            Boolean isFinished = onItemLongClickListener.invoke(view, recyclerView.getChildAdapterPosition(view));
            if (isFinished != null)
                result = isFinished;
        }
        return result;
    }

    // endregion

    public static class AdSettings2 extends RecyclerView.ViewHolder {
        public AdSettings2(View itemView) {
            super(itemView);
        }
    }
}
