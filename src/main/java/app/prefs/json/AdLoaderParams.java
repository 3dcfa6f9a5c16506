package app.prefs.json;

import android.content.SharedPreferences;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONObject;

import app.core.common.base.config.DefaultHostCache;
import app.core.common.base.net.RequestExecutor;
import app.core.sdk.common.data.model.remote.config.Config;
import app.core.sdk.common.model.Entry;
import app.core.sdk.common.result.ParseResult;

import common.core.base.util.StringDecoder;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The app's remote configuration: asks the API server for the config object of a level and for the entry
 * list, keeps the replies in its prefs file ({@link SharedPrefsProvider}) and parses them. The server calls
 * block: call them off the main thread.
 */
public final class AdLoaderParams {
    public static final AdLoaderParams INSTANCE = new AdLoaderParams();

    private static final String KEY_CONFIG = "config_";
    private static final String KEY_ENTRIES = "entries";

    private final Lazy<SharedPreferences> prefs = LazyKt.lazy(SharedPrefsProvider.INSTANCE);

    private AdLoaderParams() {
    }

    /** The config of {@code level}; in {@code mode} 0 (a full fetch) the reply is also kept. */
    public final ParseResult<Config> fetchConfig(int level, long mode) throws IOException {
        return RequestExecutor.execute(DefaultHostCache.getDefaultApiBaseUrl() + StringDecoder.decode(""),
                new JsonFieldWriter(level, mode), new ConditionalJsonWriter(mode, level));
    }

    /** The entry list; a non-empty reply is also kept. */
    public final ParseResult<Entry> fetchEntries() throws IOException {
        return RequestExecutor.execute(DefaultHostCache.getDefaultApiBaseUrl() + StringDecoder.decode(""),
                NoopJsonAction.INSTANCE, JsonArrayHandler.INSTANCE);
    }

    private void keepConfig(JSONObject json, int level) {
        prefs.getValue().edit().putString(KEY_CONFIG + level, json.toString()).apply();
    }

    private ParseResult<Config> parseConfig(Object reply) {
        return new ParseResult<>(reply instanceof JSONObject ? new Config((JSONObject) reply) : null);
    }

    private void keepEntries(JSONArray entries) {
        prefs.getValue().edit().putString(KEY_ENTRIES, entries.toString()).apply();
    }

    private ParseResult<Entry> parseEntries(Object reply, boolean fromServer) {
        return new ParseResult<>(reply instanceof JSONArray ? new Entry((JSONArray) reply, fromServer) : null);
    }

    /** Keeps a reply by its shape: an object as the level-0 config, an array as the entry list. */
    private void handleResponse(Object reply) {
        if (reply instanceof JSONObject) {
            keepConfig((JSONObject) reply, 0);
        } else if (reply instanceof JSONArray) {
            keepEntries((JSONArray) reply);
        }
    }

    // bridges for the lambdas of this package
    public static final void processJsonObject(AdLoaderParams params, JSONObject json, int level) {
        params.keepConfig(json, level);
    }

    public static final ParseResult<Config> parseConfig(AdLoaderParams params, Object reply) {
        return params.parseConfig(reply);
    }

    public static final void processJsonArray(AdLoaderParams params, JSONArray entries) {
        params.keepEntries(entries);
    }

    public static final ParseResult<Entry> adType(AdLoaderParams params, Object reply, boolean fromServer) {
        return params.parseEntries(reply, fromServer);
    }

    public static final void handleResponse(AdLoaderParams params, Object reply) {
        params.handleResponse(reply);
    }
}
