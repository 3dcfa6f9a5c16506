package app.editor.background.effect.menu.panel.tools;

import app.toolbar.handler.AdParamsHolder;
import app.editor.background.effect.menu.catalog.ItemCatalog;

/**
 * The handler of the tool catalog: its tools come from the catalog.
 */
public class CatalogPanel extends AdParamsHolder {
    public final ItemCatalog catalog;

    public CatalogPanel(ItemCatalog catalog) {
        this.catalog = catalog;
    }
}
