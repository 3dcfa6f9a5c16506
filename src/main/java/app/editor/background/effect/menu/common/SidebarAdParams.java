package app.editor.background.effect.menu.common;

import app.toolbar.handler.AdParamsHolder;

/**
 * The handler of the editor's side tools (the camera).
 */
public class SidebarAdParams extends AdParamsHolder {
}
