package app.core.sdk.api.network;

/**
 * Listener of an upload to the image server.
 */
public interface AdapterBinder {
}
