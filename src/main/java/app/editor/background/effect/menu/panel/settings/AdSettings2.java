package app.editor.background.effect.menu.panel.settings;

import app.toolbar.handler.AdParamsHolder;

/**
 * The handler of the settings side tool, by its side tool kind.
 */
public class AdSettings2 extends AdParamsHolder {
    public final int kind;

    public AdSettings2(int kind) {
        this.kind = kind;
    }
}
