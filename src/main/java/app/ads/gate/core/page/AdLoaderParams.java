package app.ads.gate.core.page;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.camera.ui.home.template.tab.TemplatePageFragment;
import lib.core.app.network.NetworkUtils;

/**
 * Base of the template tab page: the subclass names its layout in {@link #initContent}, the page keeps
 * whether the user sees it, and it makes the category pages of its pager.
 */
public abstract class AdLoaderParams extends Fragment {
    private int contentLayout;
    private boolean userVisible;

    /** Called before the page's view is made; set the layout here. */
    public void initContent(Bundle savedInstanceState) {
    }

    public final void setContentLayout(int layoutId) {
        contentLayout = layoutId;
    }

    public final void setUserVisible(boolean visible) {
        userVisible = visible;
    }

    public final boolean isUserVisible() {
        return userVisible;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initContent(savedInstanceState);
        return contentLayout != 0 ? inflater.inflate(contentLayout, container, false) : null;
    }

    /** Whether the page's view is gone (the page left the screen for good). */
    public final boolean isPageDestroyed() {
        return !isAdded() || getView() == null;
    }

    public final boolean isNetworkAvailable() {
        return NetworkUtils.isNetworkAvailable(getContext());
    }

    /** The category page at {@code position} of the pager {@code pagerTag}. */
    public final Fragment newFragment(int position, String pagerTag, Bundle args) {
        Fragment page = new TemplatePageFragment();
        page.setArguments(args);
        return page;
    }
}
