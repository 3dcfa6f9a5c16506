package app.main.common.core.feature.tips.item;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telsalix.cameraorpcts.R;

import app.main.common.core.data.model.entity.template.Template;

/**
 * A list page with a tip: the list of items ({@code listView}), a tip area, a retry button and an action
 * button, over its presenter. The list's choice comes back as {@link #onTemplateChanged}.
 */
public abstract class TipItem implements View.OnClickListener {
    public View rootView;
    public Object presenter;
    public TemplateListView listView;

    public int getLayoutId() {
        return R.layout.sticker_panel;
    }

    /** Inflates the page into {@code parent}'s context and sets it up. */
    public View create(ViewGroup parent) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        listView = rootView.findViewById(R.id.sticker_list);
        listView.setOnTemplateListener(this::onTemplateChanged);
        initViews();
        return rootView;
    }

    public void setPresenter(Object presenter) {
        this.presenter = presenter;
    }

    public void initViews() {
    }

    /** The page has come into view. */
    public void onShown() {
    }

    public void onResume() {
    }

    /** Shows the page's coach marks that are due. */
    public abstract void checkGuide();

    /** The list's current item changed; a presenter that hears items hears it. */
    public void onTemplateChanged(Template template) {
        if (presenter instanceof TemplateListView.OnTemplateListener) {
            ((TemplateListView.OnTemplateListener) presenter).onTemplateChanged(template);
        }
    }

    /** The page's link state: 0 and 1 show the tip, 2 hides it. */
    public abstract void onLinkStateChanged(int linkState);
}
