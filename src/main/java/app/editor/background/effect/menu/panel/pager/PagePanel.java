package app.editor.background.effect.menu.panel.pager;

import app.toolbar.handler.AdParamsHolder;

/**
 * The handler of the pages tool; a paged handler pages its items.
 */
public class PagePanel extends AdParamsHolder {
    public final boolean paged;

    public PagePanel(boolean paged) {
        this.paged = paged;
    }
}
