package app.base.page;

import android.view.View;

/**
 * A page of the editor's panels, over the presenter type {@code P}: once its view is inflated it is the page's
 * {@code activity} and the page sets up its views.
 */
public abstract class BasePage<P> extends app.ui.page.BasePage<P> {
    public View activity;
    public P presenter;

    @Override
    public void setModel(P model) {
        super.setModel(model);
        presenter = model;
    }

    @Override
    public void onInflated() {
        activity = view;
        onInitView();
    }

    @Override
    public void onStart() {
    }

    public void onInitView() {
    }

    /** The width of the page's menu: by default the smallest drag height of {@code view}. */
    public int getMenuWidth(View view) {
        return getDragMinHeight(view);
    }
}
