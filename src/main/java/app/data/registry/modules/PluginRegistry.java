/*
 * Reports no plugins: listPlugins always returns an empty list that cannot be modified.
 */
package app.data.registry.modules;

import java.util.Collections;
import java.util.List;

public final class PluginRegistry implements PluginProvider {
    public static List<Class<?>> listPlugins() {
        return Collections.emptyList();
    }
}
