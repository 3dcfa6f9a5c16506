package app.editor.background.sticker;

import java.util.HashMap;
import java.util.Map;

import app.editor.core.photo.render.effects.EffectSticker;
import app.editor.layer.BaseDrawable;
import app.host.layer.BasePage;

/**
 * Which material page each effects sticker came from: a sticker added goes with the page that is listening
 * for the next sticker, or else with the page chosen in the effects list.
 */
public final class StickerLayer {
    private final Map<BaseDrawable, BasePage> pages = new HashMap<>();
    private final StickerEditorView hub;
    private BasePage listening;

    StickerLayer(StickerEditorView hub) {
        this.hub = hub;
    }

    /** The page that the next sticker added goes with. */
    public void setOnAnimationListener(BasePage page) {
        listening = page;
    }

    public void addSticker(EffectSticker sticker) {
        pages.put(sticker, listening != null ? listening : hub.selectedEffectsPage);
        listening = null;
    }

    public BasePage getPageByLayer(BaseDrawable layer) {
        return pages.get(layer);
    }
}
