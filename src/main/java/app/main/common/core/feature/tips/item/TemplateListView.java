/*
 * Horizontal RecyclerView of templates, each cell a 56 dp square picture above an optional name.
 * setTemplates replaces the list, keeps the current item only if it is still present, and fires
 * the one-shot cancel listener once data is non-empty. A tap on an enabled view sets the current
 * item, redraws the cells so the white frame moves, and notifies the listener.
 */
package app.main.common.core.feature.tips.item;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.guide.view.CacheWriter;
import app.main.common.core.data.model.entity.template.Template;
import common.ui.core.util.DisplayUtils;

/**
 * A horizontal list of items, each its picture (with its name when names show), the current one framed.
 * A tap makes the item current and tells the listener. The cancel listener hears when data arrives.
 */
public class TemplateListView extends FrameLayout {
    /** Hears the current item change. */
    public interface OnTemplateListener {
        /**
         * Fires on every tap, including a tap on the item that is already current.
         */
        void onTemplateChanged(Template template);
    }

    /** What the list shows of an item: its picture file and name. */
    public interface Picture {
        /**
         * Path of an image file, decoded each time a cell is bound.
         */
        String getPicture();

        String getName();
    }

    public final RecyclerView list;
    public final List<Template> templates = new ArrayList<>();
    /**
     * Null when nothing is selected; the adapter compares it by identity to draw the frame.
     */
    public Template current;
    /**
     * When true, names show under the pictures; when false, they are hidden.
     */
    public boolean emotion;
    /**
     * One-shot listener: it is cleared before it is called.
     */
    public CacheWriter cancelListener;
    public OnTemplateListener listener;
    private final Adapter adapter = new Adapter();

    public TemplateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        list = new RecyclerView(context);
        list.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnTemplateListener(OnTemplateListener listener) {
        this.listener = listener;
    }

    public void setTemplates(List<? extends Template> items) {
        templates.clear();
        templates.addAll(items);
        // contains uses equals, so a selection equal to a new item survives. The frame, though,
        // needs the same instance, since binding compares with ==.
        if (!templates.contains(current)) {
            current = null;
        }
        adapter.notifyDataSetChanged();
        // Empty data keeps the listener waiting. Nulling it before the call lets the callee set a
        // new one without it being erased.
        if (cancelListener != null && !templates.isEmpty()) {
            CacheWriter waiting = cancelListener;
            cancelListener = null;
            waiting.onCancel(this);
        }
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /** Shows the items' names under their pictures, or not. */
    public void setEmotion(boolean emotion) {
        this.emotion = emotion;
        adapter.notifyDataSetChanged();
    }

    /** The view a coach mark of the list points at. */
    public RecyclerView getGuideTargetView() {
        return list;
    }

    public int getDataCount() {
        return templates.size();
    }

    public Template getCurrentTemplate() {
        return current;
    }

    /** Hears the next arrival of data. */
    public void setCancelListener(CacheWriter listener) {
        cancelListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The inner RecyclerView follows the outer view's state. Taps check the outer view's
        // isEnabled, so a disabled list ignores them.
        list.setEnabled(enabled);
    }

    private final class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return templates.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout cell = new LinearLayout(parent.getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            // Converts 56 dp to pixels once, for both the cell width and the square picture.
            int size = DisplayUtils.dpToPx(56);
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, ViewGroup.LayoutParams.WRAP_CONTENT));
            cell.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(parent.getContext());
            name.setGravity(Gravity.CENTER);
            name.setTextColor(Color.WHITE);
            cell.addView(name);
            // ViewHolder is abstract, so an empty anonymous subclass is enough to hold the cell.
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Template template = templates.get(position);
            LinearLayout cell = (LinearLayout) holder.itemView;
            // Templates that don't implement Picture show an empty image and no name.
            Picture picture = template instanceof Picture ? (Picture) template : null;
            ((ImageView) cell.getChildAt(0)).setImageBitmap(picture == null ? null : BitmapFactory.decodeFile(picture.getPicture()));
            TextView name = (TextView) cell.getChildAt(1);
            name.setText(picture == null ? null : picture.getName());
            name.setVisibility(emotion ? VISIBLE : GONE);
            cell.setBackgroundColor(template == current ? Color.WHITE : Color.TRANSPARENT);
            cell.setOnClickListener(v -> {
                if (!isEnabled()) {
                    return;
                }
                current = template;
                // A full refresh is needed because both the old and the new current cell must
                // repaint their background.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onTemplateChanged(template);
                }
            });
        }
    }
}
