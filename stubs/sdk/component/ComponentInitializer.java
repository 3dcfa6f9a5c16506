// Stand-in for the component SDK's initialiser: it stores the class it is given and starts nothing.
package sdk.component;

import android.app.Application;

public final class ComponentInitializer {
    private static volatile Class<?> componentClass;

    private ComponentInitializer() {
    }

    public static void init(Application application, Class<?> componentClass) {
        ComponentInitializer.componentClass = componentClass;
    }
}
