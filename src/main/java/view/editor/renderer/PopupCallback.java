/*
 * Extends ActionHandler with popup show, dismiss and reset calls, plus show and hide tied to an
 * EffectSticker and status.
 */
package view.editor.renderer;

import app.base.callback.ActionHandler;
import app.editor.core.photo.render.effects.EffectSticker;

public interface PopupCallback extends ActionHandler {
    void onShow();
    void dismiss();
    void showAt(EffectSticker sticker, int status);
    void hideAt(EffectSticker sticker, int status);
    void reset();
}
