package app.editor.core.ui.background.panel;

import app.editor.core.ui.background.sticker.item.BaseActivity;

/**
 * A panel of the editor that edits one sticker item: it is set up when it opens, previews items, applies
 * the item, and closes.
 */
public interface DeviceUtils {
    void init();

    BaseActivity getItem();

    void setItem(BaseActivity item);

    /** Applies the item. */
    void load();

    void close();

    void release();
}
