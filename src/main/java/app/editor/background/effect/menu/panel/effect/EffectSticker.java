package app.editor.background.effect.menu.panel.effect;

import app.toolbar.handler.AdParamsHolder;

/**
 * The handler of the effects tool.
 */
public class EffectSticker extends AdParamsHolder {
}
