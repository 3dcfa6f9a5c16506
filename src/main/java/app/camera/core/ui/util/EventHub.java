package app.camera.core.ui.util;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus: subscribers take {@link Event}s in their {@code @Subscribe} methods.
 */
public final class EventHub {
    private EventHub() {
    }

    /** Marks a class that subscribes to the hub. */
    public interface Subscriber {
    }

    public static void register(Object subscriber) {
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Event<?> event) {
        EventBus.getDefault().post(event);
    }

    /** An event: its kind (4: an image was saved, with [source path, saved path]) and data. */
    public static final class Event<T> {
        public final int what;
        public final T data;

        public Event(int what, T data) {
            this.what = what;
            this.data = data;
        }
    }
}
