/*
 * Builds a horizontal row of image cells: a close cell first, then one cell for each spiral in
 * items whose group equals the bound group. refresh rebuilds every child from scratch, and
 * setItems, bind and setSpiralSelectId each end by calling it, so a change to the list, the group
 * or the selection redraws the row. The two click callbacks are read only when a cell is clicked,
 * so they can be set before or after a refresh without redrawing. The bound reload view is shown
 * only when the current group has no spiral.
 */
package velvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.common.page.spiral.menu.view.Listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The spiral menu: a row with a close cell, then the spirals of the bound group. The selected spiral's cell is
 * marked; with no spiral in the group the bound reload prompt shows.
 */
public class SpiralMenuView extends LinearLayout {
    public final List<Listener> items = new ArrayList<>();
    public ReloadView reloadView;
    public int group;
    public Integer selectId;
    public Function1<? super Listener, Unit> onSpiralClick;
    public Function0<Unit> closeMenu;

    public SpiralMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(List<Listener> spirals) {
        items.clear();
        // A null list leaves only the close cell in the row and, once a reload view is bound,
        // shows that view.
        if (spirals != null) {
            items.addAll(spirals);
        }
        refresh();
    }

    /** Shows the spirals of group {@code index}, and {@code reload} when there are none. */
    public void bind(ReloadView reload, int index) {
        reloadView = reload;
        group = index;
        refresh();
    }

    public void refresh() {
        removeAllViews();
        ImageView close = new ImageView(getContext());
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            if (closeMenu != null) {
                closeMenu.invoke();
            }
        });
        addView(close);
        // Counts only cells of the current group: spirals of other groups add nothing, so a
        // non-empty list can still bring up the reload view.
        int shown = 0;
        for (Listener spiral : items) {
            if (spiral.group != group) {
                continue;
            }
            ImageView cell = new ImageView(getContext());
            cell.setImageResource(spiral.iconRes);
            cell.setTag(spiral);
            cell.setSelected(selectId != null && selectId == spiral.id);
            cell.setOnClickListener(v -> {
                if (onSpiralClick != null) {
                    onSpiralClick.invoke(spiral);
                }
            });
            addView(cell);
            shown++;
        }
        if (reloadView != null) {
            reloadView.setVisibility(shown == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnSpiralClick(Function1<? super Listener, Unit> listener) {
        onSpiralClick = listener;
    }

    public void setCloseMenu(Function0<Unit> listener) {
        closeMenu = listener;
    }

    public void setSpiralSelectId(Integer id) {
        selectId = id;
        refresh();
    }
}
