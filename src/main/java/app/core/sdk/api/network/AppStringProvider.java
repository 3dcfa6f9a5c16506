package app.core.sdk.api.network;

/**
 * A failed call to the image server: no network, an error status or a reply that is not JSON.
 */
public class AppStringProvider extends Exception {
    public AppStringProvider(String message, Throwable cause) {
        super(message, cause);
    }
}
