package app.editor.background.effect.menu.panel.adjust;

import app.toolbar.handler.AdParamsHolder;

/**
 * The handler of the secondary adjust tool.
 */
public class AdParams extends AdParamsHolder {
}
