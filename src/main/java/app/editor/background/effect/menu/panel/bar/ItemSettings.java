package app.editor.background.effect.menu.panel.bar;

import app.toolbar.handler.AdParamsHolder;

/**
 * The handler of the filter tool.
 */
public class ItemSettings extends AdParamsHolder {
}
