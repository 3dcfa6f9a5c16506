package app.core.sdk.common.model;

import org.json.JSONArray;

/**
 * The entry list of the remote configuration ({@code app.prefs.json.AdLoaderParams}), and whether it came
 * from the server or from the stored copy.
 */
public final class Entry {
    private final JSONArray items;
    private final boolean fromServer;

    public Entry(JSONArray items, boolean fromServer) {
        this.items = items;
        this.fromServer = fromServer;
    }

    public JSONArray getItems() {
        return items;
    }

    public boolean isFromServer() {
        return fromServer;
    }
}
