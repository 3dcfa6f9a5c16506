/*
 * Callback that hands a non-empty JSON array to AdLoaderParams.processJsonArray, then asks
 * AdLoaderParams.adType for an Entry result from the same response.
 */
package app.prefs.json;

import org.json.JSONArray;

import app.core.sdk.common.model.Entry;
import app.core.sdk.common.result.ParseResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonArrayHandler extends Lambda<ParseResult<Entry>> implements Function1<Object, ParseResult<Entry>> {
    public JsonArrayHandler() { super(1); }
    @Override
    public final ParseResult<Entry> invoke(Object response) {
        JSONArray jsonArray = null;
        // An empty array or a non-array response skips processing but still reaches adType; the
        // length is read only after the instanceof check passes.
        if ((response instanceof JSONArray) && (jsonArray = (JSONArray) response).length() > 0)
            AdLoaderParams.processJsonArray(AdLoaderParams.INSTANCE, jsonArray);
        return AdLoaderParams.adType(AdLoaderParams.INSTANCE, response, true);
    }

    public static final JsonArrayHandler INSTANCE = new JsonArrayHandler();
}
