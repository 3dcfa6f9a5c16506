package app.editor.background.effect.menu.panel.page;

import app.toolbar.handler.AdParamsHolder;
import app.editor.background.effect.menu.view.PanelAdapter;

/**
 * The handler of a panel tool, with its panel adapter.
 */
public class BaseActivity extends AdParamsHolder {
    public PanelAdapter adapter;

    public void setAdSettings(PanelAdapter adapter) {
        this.adapter = adapter;
    }
}
