/*
 * Shows the shared ActionHandler's template keys as a strip of text labels. It keeps no list of
 * its own: the count, each bind and each tap read
 * ActionHandler.Companion.getInstance().getItems(), so the strip follows whatever setTemplates
 * last stored once it is notified. A label shows the template's name, or its key when the template
 * or its name is missing, and is yellow when its position equals the handler's selected index. A
 * tap only calls the item binder; the selection itself changes through select.
 */
package app.media.ui.feature.template.adapter;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.ai.image.template.ImageTemplate;
import app.media.ui.feature.template.ActionHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The template strip under a preview: one label a template, the selected one highlighted; a tap hands
 * the template's key and position to the item binder.
 */
public final class AdLoaderParams extends RecyclerView.Adapter<AdLoaderParams.Holder> {
    /**
     * Takes the tapped key and its adapter position; while null, taps do nothing.
     */
    private Function2<? super String, ? super Integer, Unit> itemBinder;

    public void setItemBinder(Function2<? super String, ? super Integer, Unit> binder) {
        itemBinder = binder;
    }

    /** Selects a template without asking the binder. */
    public void select(int position) {
        // setSelected returns early when the index is already selected, yet the whole strip is
        // redrawn either way so the colours match the handler.
        ActionHandler.Companion.getInstance().setSelected(position);
        notifyDataSetChanged();
    }

    private static List<String> items() {
        return ActionHandler.Companion.getInstance().getItems();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        label.setGravity(Gravity.CENTER);
        // 12 dp in pixels: at density 2.0 the left and right padding is 24 px each.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        label.setPadding(padding, 0, padding, 0);
        return new Holder(label);
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        String key = items().get(position);
        ImageTemplate template = ActionHandler.Companion.getInstance().find(key);
        holder.label.setText(template != null && template.getName() != null ? template.getName() : key);
        boolean selected = position == ActionHandler.Companion.getInstance().getSelectedIndex();
        holder.label.setTextColor(selected ? Color.YELLOW : Color.WHITE);
        holder.label.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, because items may have
            // shifted since; NO_POSITION means the holder has left the adapter.
            int at = holder.getAdapterPosition();
            if (itemBinder != null && at != RecyclerView.NO_POSITION) {
                itemBinder.invoke(items().get(at), at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items().size();
    }

    /** One label. */
    public static final class Holder extends RecyclerView.ViewHolder {
        final TextView label;

        Holder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
