/*
 * Shows each BaseActivity cell given to setData as a fixed-width TextView with its menu item's
 * icon above its title, and passes a tapped cell to the PageItemListener through onBind. The
 * enabled flag and listener are read at tap time, not at bind time, so changing them affects cells
 * already shown; while disabled or with no listener, taps do nothing.
 */
package app.editor.background.common.sticker.panel.list;

import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.page.base.BaseActivity;
import app.page.base.PageItemListener;

/**
 * The cells of a sub-tool list: each {@code width} pixels wide, the sub-tool's icon over its title. A tap
 * goes to the listener while the list is enabled.
 */
public final class AdSettings2 extends RecyclerView.Adapter<AdSettings2.Holder> {
    private final int width;
    private final List<BaseActivity> cells = new ArrayList<>();
    private PageItemListener listener;
    private boolean enabled = true;

    public AdSettings2(int width) {
        this.width = width;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setListener(PageItemListener listener) {
        this.listener = listener;
    }

    public void clear() {
        cells.clear();
        notifyDataSetChanged();
    }

    /**
     * Copies the cells into its own list, so later changes to data do not reach the adapter until
     * setData is called again.
     */
    public void setData(List<BaseActivity> data) {
        cells.clear();
        cells.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return cells.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(view);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        BaseActivity cell = cells.get(position);
        TextView view = (TextView) holder.itemView;
        view.setText(cell.menuItem.titleRes);
        // An iconRes of 0 means no icon, and the title shows alone.
        Drawable icon = cell.menuItem.iconRes == 0 ? null : view.getContext().getDrawable(cell.menuItem.iconRes);
        if (icon != null) {
            // setCompoundDrawables needs bounds set; the icon is a square a third of the cell
            // width, e.g. 30 px for a 90 px cell.
            int size = width / 3;
            icon.setBounds(0, 0, size, size);
        }
        view.setCompoundDrawables(null, icon, null, null);
        view.setOnClickListener(v -> {
            if (enabled && listener != null) {
                listener.onBind(cell);
            }
        });
    }

    /** A cell's view. */
    public static final class Holder extends RecyclerView.ViewHolder {
        Holder(TextView view) {
            super(view);
        }
    }
}
