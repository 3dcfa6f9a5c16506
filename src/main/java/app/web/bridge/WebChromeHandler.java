package app.web.bridge;

/**
 * Told the network's state: the active network's type, or -1 while offline.
 */
public interface WebChromeHandler {
    void onNetworkStatus(int status);
}
