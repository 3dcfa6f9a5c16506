package app.editor.background.effect.menu.panel.page;

import app.toolbar.handler.AdParamsHolder;
import app.editor.background.effect.menu.view.PageAdapter;

/**
 * The handler of a page tool, with its page adapter.
 */
public class BasePage extends AdParamsHolder {
    public PageAdapter adapter;

    public void setAdSettings(PageAdapter adapter) {
        this.adapter = adapter;
    }
}
