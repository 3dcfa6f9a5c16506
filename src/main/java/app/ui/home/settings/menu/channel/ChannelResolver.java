package app.ui.home.settings.menu.channel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.home.settings.menu.section.MenuSection;
import app.ui.menu.MenuItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A sectioned menu bar: each section added shows its items as cells (icon over title) in a row, sections in the
 * order added. A tapped cell becomes the selected one (its selected icon) and goes to the item listener.
 */
public class ChannelResolver extends LinearLayout {
    public final List<MenuSection> sections = new ArrayList<>();
    public final List<View> cells = new ArrayList<>();
    public MenuItem selectedItem;
    public Function1<? super MenuItem, Unit> onItemClick;

    public ChannelResolver(Context context) {
        this(context, null);
    }

    public ChannelResolver(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void addSection(MenuSection section) {
        sections.add(section);
        LinearLayout group = new LinearLayout(getContext());
        group.setOrientation(HORIZONTAL);
        for (MenuItem item : section.items) {
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(VERTICAL);
            cell.setGravity(Gravity.CENTER);
            cell.setTag(item);
            ImageView icon = new ImageView(getContext());
            icon.setImageResource(item.iconRes);
            cell.addView(icon, new LayoutParams(dp(32), dp(32)));
            TextView title = new TextView(getContext());
            if (item.titleRes != 0) {
                title.setText(item.titleRes);
            }
            cell.addView(title);
            cell.setOnClickListener(v -> select(item));
            cells.add(cell);
            group.addView(cell, new LayoutParams(dp(64), LayoutParams.WRAP_CONTENT));
        }
        addView(group);
    }

    /** Selects {@code item}: its cell shows the selected icon, the others their icon; then the listener hears it. */
    public void select(MenuItem item) {
        selectedItem = item;
        for (View cell : cells) {
            MenuItem cellItem = (MenuItem) cell.getTag();
            boolean selected = cellItem == item;
            cell.setSelected(selected);
            ((ImageView) ((LinearLayout) cell).getChildAt(0)).setImageResource(
                    selected && cellItem.selectedIconRes != 0 ? cellItem.selectedIconRes : cellItem.iconRes);
        }
        if (onItemClick != null) {
            onItemClick.invoke(item);
        }
    }

    public void setOnItemClick(Function1<? super MenuItem, Unit> listener) {
        onItemClick = listener;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
