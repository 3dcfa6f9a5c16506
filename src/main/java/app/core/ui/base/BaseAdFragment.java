package app.core.ui.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the full-screen ad pages: {@link #releaseResources} when the fragment is destroyed, and whether it
 * is still attached for an ad.
 */
public abstract class BaseAdFragment extends Fragment {
    /** Frees the page's ads and bitmaps. */
    public void releaseResources() {
    }

    /** True while the page is added to a live activity. */
    public boolean isAdAttached() {
        return isAdded() && !isRemoving();
    }

    @Override
    public void onDestroy() {
        releaseResources();
        super.onDestroy();
    }
}
