/*
 * Extends the empty MenuItemCloseable marker with flush and close operations.
 */
package app.ui.entry;

public interface MenuItemEntry extends MenuItemCloseable {
    void flush();
    void close();
}
