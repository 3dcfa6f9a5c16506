// Stand-in for the mediation SDK's adapter registry: it keeps the adapter classes registered with it.
package app.mediation.core.registry;

import java.util.ArrayList;
import java.util.List;

public final class AppStringProvider {
    public static final AppStringProvider INSTANCE = new AppStringProvider();

    private final List<Class<?>> adapters = new ArrayList<>();

    private AppStringProvider() {
    }

    public synchronized void register(Class<?> adapter) {
        if (!adapters.contains(adapter)) {
            adapters.add(adapter);
        }
    }

    public synchronized List<Class<?>> getAdapters() {
        return new ArrayList<>(adapters);
    }
}
