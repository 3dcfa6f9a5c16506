/*
 * Adapter for the category tabs, each built in code as a centred TextView. setData replaces the
 * whole list and redraws it. setSelectedPosition marks one tab through the view's selected state,
 * which the tab_text colour state list can show. A tap hands the tab view and its current position
 * to the callback set with setOnItemClick.
 */
package photo.editor.app.common.edit;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telsalix.cameraorpcts.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import photo.editor.app.common.material.data.bean.CategoryBean;

/**
 * The editor's category tabs: one name each, the selected one marked.
 */
public class TipView extends RecyclerView.Adapter<TipView.Holder> {
    private final List<CategoryBean> data = new ArrayList<>();
    /**
     * Starts at 0, so the first tab shows as selected until a position is set; a value outside the
     * list marks no tab.
     */
    private int selectedPosition;
    private Function2<View, Integer, Unit> onItemClick;

    public int getDataCount() {
        return data.size();
    }

    public void setData(List<CategoryBean> categories) {
        data.clear();
        data.addAll(categories);
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws every tab, because both the old and the new selected tab change.
        notifyDataSetChanged();
    }

    public void setOnItemClick(Function2<View, Integer, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Returns null instead of throwing for a position out of range, such as -1 or getDataCount().
     */
    public Object getData(int position) {
        return position >= 0 && position < data.size() ? data.get(position) : null;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView tab = new TextView(parent.getContext());
        tab.setGravity(Gravity.CENTER);
        // The padding is in raw pixels, not dp, so it looks smaller on denser screens.
        tab.setPadding(32, 16, 32, 16);
        tab.setTextColor(parent.getContext().getColorStateList(R.color.tab_text));
        return new Holder(tab);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        TextView tab = (TextView) holder.itemView;
        tab.setText(data.get(position).getName());
        tab.setSelected(position == selectedPosition);
        // The callback field is read at tap time, so a callback set after binding still hears
        // taps.
        tab.setOnClickListener(view -> {
            if (onItemClick != null) {
                // The position is read at tap time rather than captured, because the bound
                // position can be stale after inserts or removals; it is -1 (NO_POSITION) once the
                // tab is no longer bound.
                onItemClick.invoke(view, holder.getBindingAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
