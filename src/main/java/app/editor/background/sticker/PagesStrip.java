package app.editor.background.sticker;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import java.util.List;

import app.editor.core.ui.background.sticker.page.BasePage;
import app.editor.core.ui.model.document.host.page.Page;
import common.ui.core.util.DisplayUtils;

/**
 * The pages panel's view: one chip per sticker page, the page shown marked. A tap goes to the listener.
 */
public final class PagesStrip extends BasePage {
    /** Hears a tap on a page chip. */
    public interface OnPageListener {
        void onPage(Page page);
    }

    private final List<Page> pages;
    private final OnPageListener listener;
    public Page shown;

    public PagesStrip(Context context, List<Page> pages, OnPageListener listener) {
        super(context);
        this.pages = pages;
        this.listener = listener;
        refresh();
    }

    @Override
    public void refresh() {
        removeAllViews();
        int padding = DisplayUtils.dpToPx(12);
        for (Page page : pages) {
            TextView chip = new TextView(getContext());
            chip.setText(page.getId());
            chip.setPadding(padding, padding, padding, padding);
            chip.setTextColor(page == shown ? Color.WHITE : Color.GRAY);
            chip.setOnClickListener(v -> listener.onPage(page));
            addView(chip);
        }
    }
}
