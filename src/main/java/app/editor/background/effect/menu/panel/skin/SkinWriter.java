package app.editor.background.effect.menu.panel.skin;

import app.toolbar.handler.AdParamsHolder;

/**
 * The handler of the brush tool.
 */
public class SkinWriter extends AdParamsHolder {
}
