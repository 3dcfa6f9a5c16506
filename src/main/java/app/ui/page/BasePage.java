/*
 * Abstract base page that keeps its menu item, model, view, drag state and parent page in public
 * fields, with plain accessors. createView inflates the subclass layout once and caches it. Back
 * presses and pausing go to PageLifecycleHelper. Subclasses supply getLayoutId, onStart and
 * onInflated.
 */
package app.ui.page;

import android.view.LayoutInflater;
import android.view.View;

import app.component.base.container.host.ParentPage;
import app.resources.R;
import app.ui.menu.MenuItem;

public abstract class BasePage<IOperation> implements BaseActivity<IOperation> {
    public MenuItem menuItem;
    public IOperation model;
    public View view;
    /**
     * Starts at -1 until setDragPosition is called.
     */
    public int dragPosition = -1;
    public int dragOffset = 0;
    public boolean dragging;
    public ParentPage parentPage;

    @Override
    public void setModel(IOperation model) {
        this.model = model;
    }

    public int getDragPosition() {
        return dragPosition;
    }

    @Override
    public MenuItem getMenuItem() {
        return menuItem;
    }

    @Override
    public int getDragMinHeight(View popupMenu) {
        // For example, percent 40 and a height of 500 gives 500*40/100 = 200. Multiplying before
        // dividing keeps integer truncation to the last step, and a view not yet laid out returns
        // 0.
        int percent = popupMenu.getContext().getResources().getInteger(R.integer.drag_min_height_percent);
        return popupMenu.getHeight() * percent / 100;
    }

    @Override
    public boolean isDragging() {
        return dragging;
    }

    public void setDragPosition(int position) {
        this.dragPosition = position;
    }

    public int getDragOffset() {
        return dragOffset;
    }

    @Override
    public void setDragging(boolean b) {
        dragging = b;
    }

    @Override
    public View createView(LayoutInflater inflater) {
        if (view == null) {
            // A layout id of 0 returns null without caching a view or calling onInflated.
            if (getLayoutId() == 0) {
                return null;
            }
            view = inflater.inflate(getLayoutId(), null);
        }
        // Runs on every call, including when the cached view is reused.
        onInflated();
        return view;
    }

    public void setParentPage(ParentPage parentPage) {
        this.parentPage = parentPage;
    }

    public void setDragOffset(int dragOffset) {
        this.dragOffset = dragOffset;
    }

    @Override
    public void setMenuItem(MenuItem menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public IOperation getModel() {
        return model;
    }

    @Override
    public boolean onBackPressed() {
        // interceptBack returns false, so the back press is not consumed.
        return PageLifecycleHelper.interceptBack(this);
    }

    @Override
    public void onPause() {
        PageLifecycleHelper.onPageDetached(this);
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public void onResume() {
    }

    public abstract int getLayoutId();
}
