/*
 * A singleton that writes render messages to Logcat under the tag "render", with the level picked
 * per call.
 */
package app.render.effect.base.common;

import android.util.Log;

/**
 * The render steps' log.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();

    private Logger() {
    }

    public void print(String message, boolean isError) {
        // Errors go to Log.e and everything else goes to Log.d.
        if (isError) {
            Log.e("render", message);
        } else {
            Log.d("render", message);
        }
    }
}
