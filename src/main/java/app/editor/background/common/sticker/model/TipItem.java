package app.editor.background.common.sticker.model;

import app.page.base.BaseActivity;
import app.ui.menu.MenuItem;

/**
 * The model of a tool with sub-tools: the sub-tool chosen last goes to its listener.
 */
public class TipItem {
    /** Hears the sub-tool chosen. */
    public interface Listener {
        void onChosen(MenuItem tool, MenuItem subTool);
    }

    public final MenuItem tool;
    public final Listener listener;
    public MenuItem chosen;

    public TipItem(MenuItem tool, Listener listener) {
        this.tool = tool;
        this.listener = listener;
    }

    /** Chooses the sub-tool of {@code cell}. */
    public void bind(BaseActivity cell) {
        chosen = cell.menuItem;
        listener.onChosen(tool, chosen);
    }
}
