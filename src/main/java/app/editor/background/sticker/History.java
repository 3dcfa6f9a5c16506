package app.editor.background.sticker;

import java.util.ArrayList;
import java.util.List;

import app.editor.core.photo.params.AdLoaderParams;
import app.editor.core.photo.render.effects.EffectSticker;
import app.editor.layer.BaseDrawable;
import app.editor.layer.StickerCanvas;
import editor.app.main.ui.resource.background.model.item.ActionHandler;
import editor.app.main.ui.sticker.loader.ImageLoader;

/**
 * The editor's layer history: the layers on the canvas, picture items added as sticker layers, and the
 * layer lists saved as undo steps.
 */
public final class History {
    private final StickerCanvas canvas;
    public final List<List<BaseDrawable>> steps = new ArrayList<>();

    public History(StickerCanvas canvas) {
        this.canvas = canvas;
    }

    public int getLayerCount() {
        return canvas.getStickerCount();
    }

    /** Loads the picture item and puts it on {@code editor} as a sticker layer of {@code type}, then runs {@code done}. */
    public void addSticker(ActionHandler item, StickerCanvas editor, int type, Runnable done) {
        ImageLoader.loadBitmap(editor.view.getContext(), item.getPath(), bitmap -> {
            if (bitmap == null) {
                return;
            }
            AdLoaderParams params = new AdLoaderParams();
            params.stickerKey = item.getPath();
            params.uri = item.getPath();
            EffectSticker sticker = new EffectSticker(params, bitmap);
            sticker.setType(type);
            editor.attachLayer(sticker);
            save();
            done.run();
        });
    }

    /** Saves the canvas's layers as an undo step. */
    public void save() {
        steps.add(new ArrayList<>(canvas.getLayersList()));
    }
}
