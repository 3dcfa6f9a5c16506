/*
 * Global static set of providers that MenuItem consults. Registering null is ignored, and
 * duplicate providers collapse by equals. getEntries returns the live set itself, not a copy.
 */
package app.ui.menu;

import java.util.HashSet;
import java.util.Set;

public class MenuItemRegistry {
    public static Set<MenuItemProvider> entries = new HashSet<>();

    public static void register(MenuItemProvider provider) {
        if(provider != null){
            entries.add(provider);
        }
    }

    public static void unregister(MenuItemProvider provider) {
        entries.remove(provider);
    }

    public static Set<MenuItemProvider> getEntries() {
        return entries;
    }
}
