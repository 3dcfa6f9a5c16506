/*
 * Marker interface with no methods, which MenuItemEntry extends.
 */
package app.ui.entry;

public interface MenuItemCloseable {
}
