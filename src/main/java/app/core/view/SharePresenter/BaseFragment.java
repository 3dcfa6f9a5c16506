package app.core.view.SharePresenter;

import androidx.fragment.app.Fragment;

/**
 * Base of the ad pages: {@link #onRelease} when the fragment is destroyed, and whether an ad may still be shown.
 */
public abstract class BaseFragment extends Fragment {
    /** Frees the page's ads and bitmaps. */
    public void onRelease() {
    }

    /** True while the page is added to a live activity. */
    public boolean isAdAvailable() {
        return isAdded() && !isRemoving();
    }

    @Override
    public void onDestroy() {
        onRelease();
        super.onDestroy();
    }
}
