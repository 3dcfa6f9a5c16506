package app.editor.background.sticker;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.HashMap;
import java.util.Map;

import app.editor.core.photo.params.AdLoaderParams;
import app.editor.core.photo.render.effects.EffectSticker;
import app.editor.core.ui.background.sticker.item.BaseActivity;
import app.editor.layer.StickerCanvas;

/**
 * Puts the sticker panel's items on the canvas: an item chosen is previewed as a sticker layer under the
 * panel's sticker id; applied, the layer stays; closed unapplied, the preview goes.
 */
public final class StickerManager {
    private final Map<Integer, EffectSticker> previews = new HashMap<>();
    private StickerCanvas canvas;
    private LayerManager layers;

    public void update(StickerCanvas canvas, LayerManager layers) {
        this.canvas = canvas;
        this.layers = layers;
    }

    /** Previews {@code item} as the sticker of {@code stickerId}. */
    public void replace(BaseActivity item, int stickerId) {
        EffectSticker preview = previews.get(stickerId);
        if (preview != null) {
            canvas.removeLayer(preview);
        }
        EffectSticker sticker = create(item);
        if (sticker == null) {
            previews.remove(stickerId);
            return;
        }
        if (preview != null) {
            sticker.getMatrix().set(preview.getMatrix());
        }
        previews.put(stickerId, sticker);
        canvas.attachLayer(sticker);
    }

    /** Applies {@code item} as the sticker of {@code stickerId} on page {@code pageId}. */
    public void attach(int pageId, int stickerId, BaseActivity item) {
        EffectSticker preview = previews.remove(stickerId);
        if (preview != null && (item == null || preview.selectedItem == item || preview.getParams().stickerKey.equals(path(item)))) {
            preview.selectedItem = item;
            preview.getParams().stickerPath = String.valueOf(pageId);
            preview.setVisible(true);
            return;
        }
        if (preview != null) {
            canvas.removeLayer(preview);
        }
        EffectSticker sticker = create(item);
        if (sticker != null) {
            sticker.getParams().stickerPath = String.valueOf(pageId);
            canvas.attachLayer(sticker);
        }
        if (layers != null) {
            layers.setStickerId(stickerId + 1);
        }
    }

    /** Takes the preview of {@code stickerId} off the canvas, unless it is to be kept. */
    public void detach(int stickerId, boolean keep) {
        EffectSticker preview = previews.remove(stickerId);
        if (preview != null && !keep) {
            canvas.removeLayer(preview);
        }
    }

    private static String path(BaseActivity item) {
        return item == null || item.material == null ? null : item.material.path;
    }

    private static EffectSticker create(BaseActivity item) {
        String path = path(item);
        Bitmap bitmap = path == null ? null : BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        AdLoaderParams params = new AdLoaderParams();
        params.stickerKey = path;
        params.uri = path;
        EffectSticker sticker = new EffectSticker(params, bitmap);
        sticker.setType(1);
        sticker.selectedItem = item;
        return sticker;
    }
}
