/*
 * A fragment that shows one category's filters as a horizontal row of text items.
 * Companion.newInstance stores the category name and id in the arguments. onCreateView passes that
 * id to CategoryLoader and adds one view per returned filter. A tap hands the filter to the host
 * ImageEditActivity's handleResult.
 */
package photo.editor.app.common.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telsalix.cameraorpcts.R;

import java.util.List;

import photo.editor.app.common.material.data.loader.callback.LoadCallback;
import photo.editor.app.common.material.data.loader.model.CategoryLoader;
import photo.editor.app.common.material.data.loader.model.FilterItem;
import photo.editor.app.common.material.data.state.LoadError;
import velvolor.ImageEditActivity;

/**
 * One category page of the editor: the category's filters; a tap applies the filter to the image.
 */
public class CategoryFragment extends Fragment {
    public static final String ARG_NAME = "name";
    public static final String ARG_ID = "id";
    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The arguments bundle lets the fragment rebuild its category after being recreated; only
         * the id is read later.
         */
        public Fragment newInstance(String name, String id) {
            CategoryFragment fragment = new CategoryFragment();
            Bundle args = new Bundle();
            args.putString(ARG_NAME, name);
            args.putString(ARG_ID, id);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(inflater.getContext());
        // Gives the row a fixed view id so it can be found by that id.
        list.setId(R.id.category_filters);
        list.setOrientation(LinearLayout.HORIZONTAL);
        CategoryLoader.Companion.loadFilters(inflater.getContext(), requireArguments().getString(ARG_ID),
                new LoadCallback() {
                    @Override
                    public void onSuccess(Object data, boolean isCacheData) {
                        // The data is cast to a List of FilterItem, and each entry becomes one
                        // view, added in list order. The isCacheData flag is not looked at.
                        for (Object item : (List<?>) data) {
                            list.addView(filterView(list, (FilterItem) item));
                        }
                    }

                    // A failed load leaves the row empty, with no message shown.
                    @Override
                    public void onError(LoadError error) {
                    }
                });
        return list;
    }

    private View filterView(ViewGroup parent, FilterItem filter) {
        TextView view = new TextView(parent.getContext());
        view.setText(filter.getName());
        // setPadding takes pixels, so the padding does not scale with screen density.
        view.setPadding(32, 24, 32, 24);
        view.setBackgroundResource(R.drawable.placeholder_item);
        view.setOnClickListener(v -> {
            // The tap does nothing unless the fragment is attached to an ImageEditActivity;
            // getActivity is null when it is detached.
            if (getActivity() instanceof ImageEditActivity) {
                ((ImageEditActivity) getActivity()).handleResult(filter);
            }
        });
        return view;
    }
}
