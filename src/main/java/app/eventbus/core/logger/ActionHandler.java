/*
 * Single-method sink that receives a log level and a message string.
 */
package app.eventbus.core.logger;

import java.util.logging.Level;

public interface ActionHandler {
    void log(Level loglevel, String str);
}
