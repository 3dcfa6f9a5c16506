package app.camera.core.ui.list.item;

/**
 * An item of the result page's list: its type (768 a feed ad, 1792 a share target, or "more" without one) and
 * its data.
 */
public final class ListItem {
    public static final int TYPE_AD = 768;
    public static final int TYPE_SHARE = 1792;

    private final int type;
    private final Object data;

    public ListItem(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }
}
