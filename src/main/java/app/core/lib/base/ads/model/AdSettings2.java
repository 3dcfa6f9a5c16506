package app.core.lib.base.ads.model;

/**
 * The mode kept in the settings store ({@code ChannelResolver.getMode/setMode}); stored by its name.
 */
public enum AdSettings2 {
    PRIMARY,
    SECONDARY,
    TERTIARY;

    /** The mode stored as {@code value}, or null when none is stored (or the text names no mode). */
    public static AdSettings2 fromValue(String value) {
        for (AdSettings2 mode : values()) {
            if (mode.name().equals(value)) {
                return mode;
            }
        }
        return null;
    }
}
