package app.mask.model;

/**
 * The background mask of a filter session, by the key of the mask layer.
 */
public final class MaskInfo {
    public final String key;

    public MaskInfo(String key) {
        this.key = key;
    }
}
