package app.core.base.base.base.model;

import app.core.base.base.base.filter.EffectSticker;

/**
 * One cell of the filter strip: a filter with its group and the group's colour.
 */
public final class FilterItem {
    public final String groupId;
    public final EffectSticker sticker;
    public final int color;

    public FilterItem(String groupId, EffectSticker sticker, int color) {
        this.groupId = groupId;
        this.sticker = sticker;
        this.color = color;
    }
}
