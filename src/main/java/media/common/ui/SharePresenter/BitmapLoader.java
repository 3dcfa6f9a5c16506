/*
 * A fragment base whose view is a plain FrameLayout root. The subclass fills it from initView by
 * calling setContentLayout, then looks up its views with findViewById.
 */
package media.common.ui.SharePresenter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

/**
 * Base fragment: {@link #initView} sets the content layout into the fragment's root and finds its views.
 */
public abstract class BitmapLoader extends Fragment {
    private FrameLayout root;

    public abstract void initView(Bundle savedInstanceState);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = new FrameLayout(inflater.getContext());
        // initView runs only after root exists, so setContentLayout called from it has a root.
        // Called before onCreateView, setContentLayout would meet a null root.
        initView(savedInstanceState);
        return root;
    }

    public void setContentLayout(int layoutId) {
        // Clearing first makes each call replace the previous content rather than stack on it.
        root.removeAllViews();
        LayoutInflater.from(root.getContext()).inflate(layoutId, root, true);
    }

    public View findViewById(int id) {
        // Answers null before onCreateView has made the root.
        return root == null ? null : root.findViewById(id);
    }
}
