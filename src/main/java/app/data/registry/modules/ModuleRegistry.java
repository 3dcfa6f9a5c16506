/*
 * Reports no modules: listModules always returns an empty list that cannot be modified.
 */
package app.data.registry.modules;

import java.util.Collections;
import java.util.List;

public final class ModuleRegistry implements ModuleProvider {
    public static List<Class<?>> listModules() {
        return Collections.emptyList();
    }
}
