package app.common.base;

import android.view.View;

/**
 * A panel page over its job {@code J}: once its view is inflated it is the page's {@code root} and the page sets
 * up its views.
 */
public abstract class BasePage<J> extends app.ui.page.BasePage<J> {
    public View root;
    public J job;

    @Override
    public void setModel(J model) {
        super.setModel(model);
        job = model;
    }

    @Override
    public void onInflated() {
        root = view;
        initView();
    }

    @Override
    public void onStart() {
    }

    public void initView() {
    }

    /** The page's largest height: by default the smallest drag height of {@code contentView}. */
    public int getMaxHeight(View contentView) {
        return getDragMinHeight(contentView);
    }
}
