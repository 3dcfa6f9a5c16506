package app.ui;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dispatcher of the app's migration events: every event goes to the handlers added (their list is made on first
 * use) and is published on {@link EventSource}.
 */
public final class EventDispatcher {
    public static final EventDispatcher INSTANCE = new EventDispatcher();

    private final Lazy<List<Function1<? super Migration, ? extends Unit>>> handlers =
            LazyKt.lazy(EmptyListSupplier.INSTANCE);

    private EventDispatcher() {
    }

    public void addHandler(Function1<? super Migration, ? extends Unit> handler) {
        handlers.getValue().add(handler);
    }

    public void dispatch(Migration event) {
        for (Function1<? super Migration, ? extends Unit> handler : handlers.getValue()) {
            handler.invoke(event);
        }
        EventSource.INSTANCE.publish(event);
    }

    /** A migration event. */
    public static class Migration {
    }
}
