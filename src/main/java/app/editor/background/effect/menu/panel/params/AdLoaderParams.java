package app.editor.background.effect.menu.panel.params;

import app.toolbar.handler.AdParamsHolder;

/**
 * The handler of the edit tool.
 */
public class AdLoaderParams extends AdParamsHolder {
}
