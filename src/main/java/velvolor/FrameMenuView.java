package velvolor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The frame menu: a row with a close cell, then the frames of the bound group; with no frame in the group the
 * bound reload prompt shows.
 */
public class FrameMenuView extends LinearLayout {
    /** A frame of the menu: its id, the group (tab) it belongs to, and its icon. */
    public static final class Frame {
        public final int id;
        public final int group;
        public final int iconRes;

        public Frame(int id, int group, int iconRes) {
            this.id = id;
            this.group = group;
            this.iconRes = iconRes;
        }
    }

    public final List<Frame> items = new ArrayList<>();
    public ReloadLayout reloadView;
    public int group;
    public Function1<? super Frame, Unit> onFrameClick;
    public Function0<Unit> closeMenu;

    public FrameMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setItems(List<Frame> frames) {
        items.clear();
        if (frames != null) {
            items.addAll(frames);
        }
        show();
    }

    /** Shows the frames of group {@code index}, and {@code reload} when there are none. */
    public void bind(ReloadLayout reload, int index) {
        reloadView = reload;
        group = index;
        show();
    }

    private void show() {
        removeAllViews();
        ImageView close = new ImageView(getContext());
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setOnClickListener(v -> {
            if (closeMenu != null) {
                closeMenu.invoke();
            }
        });
        addView(close);
        int shown = 0;
        for (Frame frame : items) {
            if (frame.group != group) {
                continue;
            }
            ImageView cell = new ImageView(getContext());
            cell.setImageResource(frame.iconRes);
            cell.setTag(frame);
            cell.setOnClickListener(v -> {
                if (onFrameClick != null) {
                    onFrameClick.invoke(frame);
                }
            });
            addView(cell);
            shown++;
        }
        if (reloadView != null) {
            reloadView.setVisibility(shown == 0 ? View.VISIBLE : View.GONE);
        }
    }

    public void setOnFrameClick(Function1<? super Frame, Unit> listener) {
        onFrameClick = listener;
    }

    public void setCloseMenu(Function0<Unit> listener) {
        closeMenu = listener;
    }

    /** Drops the frames and the callbacks. */
    public void release() {
        items.clear();
        onFrameClick = null;
        closeMenu = null;
        removeAllViews();
    }
}
