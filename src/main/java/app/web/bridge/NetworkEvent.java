package app.web.bridge;

/**
 * An event for the page: its name and its data.
 */
public final class NetworkEvent {
    public final String name;
    public final String data;

    public NetworkEvent(String name, String data) {
        this.name = name;
        this.data = data;
    }
}
