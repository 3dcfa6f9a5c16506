/*
 * A horizontal strip of square picture items, each decoded from its item's file path. setItems
 * rebuilds the items and their views, selectItem stores the chosen id, and mark() draws a frame on
 * whichever view's item has that id. A tap on a view reports the page, the item and its index to
 * the public listener field, if one is set.
 */
package editor.base.page;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import common.ui.core.util.DisplayUtils;
import editor.app.main.ui.resource.background.model.item.ActionHandler;

/**
 * A page of the background panel: a row of picture items, the selected one framed. A tap goes to the
 * page's listener.
 */
public abstract class BasePage extends LinearLayout {
    /** Hears a tap on an item. */
    public interface OnItemListener {
        void onItem(BasePage page, ActionHandler item, int position);
    }

    public final List<ActionHandler> items = new ArrayList<>();
    public OnItemListener listener;
    public String selectedId;

    public BasePage(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    /**
     * Replaces the items and all child views. Each bitmap is decoded from its file on the calling
     * thread. If decoding fails, decodeFile returns null and the view stays empty.
     */
    public void setItems(List<ActionHandler> list) {
        items.clear();
        items.addAll(list);
        removeAllViews();
        int size = DisplayUtils.dpToPx(56);
        for (int i = 0; i < items.size(); i++) {
            ActionHandler item = items.get(i);
            // The index is copied into a final local so each click lambda keeps its own position,
            // not the loop counter.
            int position = i;
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setImageBitmap(BitmapFactory.decodeFile(item.getPath()));
            view.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItem(this, item, position);
                }
            });
            LayoutParams params = new LayoutParams(size, size);
            params.setMarginEnd(DisplayUtils.dpToPx(8));
            addView(view, params);
        }
        // Redraws the frame so a selection made before this list arrived still shows on the new
        // views.
        mark();
    }

    /** Frames the item of {@code id}. */
    public void selectItem(int position, String id) {
        // Only the id decides the frame; the position argument is not used.
        selectedId = id;
        mark();
    }

    private void mark() {
        for (int i = 0; i < getChildCount() && i < items.size(); i++) {
            // A match gets 2dp of padding over a white background, which shows as a white border
            // inside the 56dp square. For example, with items a, b, c and selectedId "b", only the
            // second view is framed.
            int frame = items.get(i).getId().equals(selectedId) ? DisplayUtils.dpToPx(2) : 0;
            getChildAt(i).setPadding(frame, frame, frame, frame);
            getChildAt(i).setBackgroundColor(frame > 0 ? Color.WHITE : Color.TRANSPARENT);
        }
    }
}
