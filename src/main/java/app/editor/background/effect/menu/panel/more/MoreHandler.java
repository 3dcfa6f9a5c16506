package app.editor.background.effect.menu.panel.more;

import app.toolbar.handler.AdParamsHolder;

/**
 * The handler of the corner radius tool.
 */
public class MoreHandler extends AdParamsHolder {
}
