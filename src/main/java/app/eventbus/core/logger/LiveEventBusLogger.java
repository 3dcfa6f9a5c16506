/*
 * Sends java.util.logging levels to Android Log under one fixed tag. SEVERE maps to error, WARNING
 * to warn, INFO to info and CONFIG to debug, while OFF is dropped.
 */
package app.eventbus.core.logger;

import android.util.Log;

import java.util.logging.Level;

public class LiveEventBusLogger implements ActionHandler {

    @Override
    public void log(Level loglevel, String str) {

        // Levels are compared by identity, so FINE, ALL and any other Level object fall through to
        // verbose.
        if (loglevel == Level.SEVERE) {
            Log.e("[LiveEventBus]", str);
        } else if (loglevel == Level.WARNING) {
            Log.w("[LiveEventBus]", str);
        } else if (loglevel == Level.INFO) {
            Log.i("[LiveEventBus]", str);
        } else if (loglevel == Level.CONFIG) {
            Log.d("[LiveEventBus]", str);
        } else if (loglevel == Level.OFF) {
            // Level.OFF: nothing is logged
        } else {
            Log.v("[LiveEventBus]", str);
        }

    }
}
