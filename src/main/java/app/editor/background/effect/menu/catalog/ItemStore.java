package app.editor.background.effect.menu.catalog;

/**
 * The store of the catalog's saved items.
 */
public final class ItemStore {
}
