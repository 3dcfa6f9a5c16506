package app.editor.background.effect.menu.panel.touch;

import app.toolbar.handler.AdParamsHolder;

/**
 * The handler of the move and zoom tools, by the canvas's edit mode they set.
 */
public class MultiActionTouchHandler extends AdParamsHolder {
    public final int mode;

    public MultiActionTouchHandler(int mode) {
        this.mode = mode;
    }
}
