package app.core.sdk.common.data.model.remote.config;

import org.json.JSONObject;

/**
 * The remote configuration, as the server sent it ({@code app.prefs.json.AdLoaderParams}).
 */
public final class Config {
    private final JSONObject values;

    public Config(JSONObject values) {
        this.values = values;
    }

    public JSONObject getValues() {
        return values;
    }
}
