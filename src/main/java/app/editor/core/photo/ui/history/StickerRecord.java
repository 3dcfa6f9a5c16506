/*
 * Holds one sticker change as a fixed value: who made it, the sticker, its layer kind and the
 * operation code. Records are built only through create.
 */
package app.editor.core.photo.ui.history;

import app.editor.core.photo.render.effects.EffectSticker;

/**
 * A history record of an effects sticker: operation 0 replaced it, 1 added it, 2 removed it.
 */
public final class StickerRecord {
    public final Object owner;
    public final EffectSticker sticker;
    public final int layerType;
    public final int operation;

    private StickerRecord(Object owner, EffectSticker sticker, int layerType, int operation) {
        this.owner = owner;
        this.sticker = sticker;
        this.layerType = layerType;
        this.operation = operation;
    }

    /**
     * No argument is checked, so a null sticker or an operation outside 0 to 2 is stored as given.
     */
    public static StickerRecord create(Object owner, EffectSticker sticker, int layerType, int operation) {
        return new StickerRecord(owner, sticker, layerType, operation);
    }
}
