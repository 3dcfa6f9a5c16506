package app.editor.background.effect.menu.panel.config;

import app.toolbar.handler.AdParamsHolder;
import app.main.ui.editor.view.contract.PhotoAdapter;

/**
 * The handler of the editor's settings tool, with its settings' presenter.
 */
public class AdConfig extends AdParamsHolder {
    public PhotoAdapter adapter;

    public void setAdSettings(PhotoAdapter adapter) {
        this.adapter = adapter;
    }
}
