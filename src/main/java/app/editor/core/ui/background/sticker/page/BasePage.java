package app.editor.core.ui.background.sticker.page;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The pages strip of the editor's pages panel: one chip per page, drawn anew on {@link #refresh()}.
 */
public abstract class BasePage extends LinearLayout {
    public BasePage(Context context) {
        super(context);
    }

    public abstract void refresh();
}
