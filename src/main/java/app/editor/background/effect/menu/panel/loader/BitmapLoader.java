package app.editor.background.effect.menu.panel.loader;

import app.toolbar.handler.AdParamsHolder;
import app.editor.background.effect.menu.catalog.ItemCatalog;

/**
 * The handler of the adjust tool: its sub-tools come from the catalog.
 */
public class BitmapLoader extends AdParamsHolder {
    public final ItemCatalog catalog;

    public BitmapLoader(ItemCatalog catalog) {
        this.catalog = catalog;
    }
}
