package app.common.lib.data.model;

import android.util.Log;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Logger;

import java.util.logging.Level;

import app.eventbus.core.logger.AdLoaderParams;
import app.eventbus.core.logger.LiveEventBusLogger;

/**
 * The app's event hub: posts coded events on its event bus, which logs through the event-bus logger.
 */
public final class ItemCatalog {
    private static final AdLoaderParams LOG = new AdLoaderParams(new LiveEventBusLogger());

    private static final EventBus BUS = EventBus.builder().logger(new Logger() {
        @Override
        public void log(Level level, String msg) {
            LOG.log(level, msg);
        }

        @Override
        public void log(Level level, String msg, Throwable th) {
            LOG.log(level, msg + '\n' + Log.getStackTraceString(th));
        }
    }).build();

    private ItemCatalog() {
    }

    public static void post(Event<?> event) {
        BUS.post(event);
    }

    /** An event with its code. */
    public static final class Event<T> {
        public final int code;

        public Event(int code) {
            this.code = code;
        }
    }
}
