package app.editor.background.effect.menu.panel.strings;

import app.toolbar.handler.AdParamsHolder;

/**
 * The handler of the text tool.
 */
public class AppStringProvider extends AdParamsHolder {
}
