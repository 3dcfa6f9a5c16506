package app.net.request.api;

import app.net.request.CallbackException;

/**
 * Turns a response's text into the listener's result.
 */
public interface BaseActivity {
    Object convert(boolean cached, String text) throws CallbackException;
}
