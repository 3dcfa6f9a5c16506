package app.data.background.entry.panel;

/**
 * A saved picture item: its file.
 */
public final class ItemInfo {
    public final String path;

    public ItemInfo(String path) {
        this.path = path;
    }
}
