package app.editor.background.sticker;

import java.util.ArrayList;
import java.util.List;

import app.editor.core.photo.ui.history.StickerRecord;

/**
 * The history of the effects stickers: the records of the current layer kind (3, effects).
 */
public final class StickerHelper {
    public final List<StickerRecord> records = new ArrayList<>();

    /** The history the records go to: this one. */
    public StickerHelper getCurrentLayer() {
        return this;
    }

    public void add(StickerRecord record) {
        records.add(record);
    }

    public int getLayerType() {
        return 3;
    }
}
