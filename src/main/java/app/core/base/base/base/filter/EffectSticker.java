package app.core.base.base.base.filter;

/**
 * A filter of the filter strip, as the material server lists it: once downloaded, {@code path} is its local
 * lookup file, and {@code imageData} the lookup cube read from it.
 */
public class EffectSticker {
    public int id;
    public String name;
    /** The group (channel) the filter is listed in. */
    public String groupId;
    /** The local thumbnail image. */
    public String thumb;
    public String path;
    public boolean loading;
    /** Locked materials open only after a rewarded ad. */
    public boolean locked;
    public int progress;
    public byte[] imageData;

    @Override
    public boolean equals(Object other) {
        return other instanceof EffectSticker && ((EffectSticker) other).id == id;
    }

    @Override
    public int hashCode() {
        return id;
    }
}
