/*
 * MenuItemEntry contract accepting string key-value properties and a clear call.
 */
package app.cache.loader;

import app.ui.entry.MenuItemEntry;

public interface PropertySink extends MenuItemEntry {
    void clear();

    void setProperty(String key, String value);
}
