package app.editor.background.effect.menu.panel.bar;

import app.toolbar.handler.AdParamsHolder;
import app.main.ui.editor.view.contract.Presenter;

/**
 * The handler of a tool bar with a presenter of its settings.
 */
public class ItemBar extends AdParamsHolder {
    public Presenter presenter;

    public void setAdSettings(Presenter presenter) {
        this.presenter = presenter;
    }
}
