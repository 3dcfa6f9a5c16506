package app.page.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.menu.MenuItem;

/**
 * A page of the editor's panel area: it inflates its layout, sets up its views, and shows the model
 * {@code currentPage} it is bound to.
 */
public abstract class BasePage<T> {
    public T currentPage;
    public View rootView;

    public abstract int getLayoutId();

    /** Inflates the page into {@code parent}'s context and sets it up. */
    public View create(ViewGroup parent) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        initViews();
        return rootView;
    }

    public void initViews() {
    }

    public void bindItem(T item) {
        currentPage = item;
    }

    /** The gap between the page's cells, in pixels. */
    public int getSpacing(View view) {
        return 0;
    }

    public void onMenuChanged(MenuItem item) {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDetach() {
    }
}
