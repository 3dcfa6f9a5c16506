/*
 * Adapts a one-argument callback that turns a received object into a parsed Config result. When
 * mode is zero and the input is a JSONObject, it first passes the input to
 * AdLoaderParams.processJsonObject with the stored level.
 */
package app.prefs.json;

import org.json.JSONObject;

import app.core.sdk.common.data.model.remote.config.Config;
import app.core.sdk.common.result.ParseResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ConditionalJsonWriter extends Lambda<ParseResult<Config>> implements Function1<Object, ParseResult<Config>> {
    public ConditionalJsonWriter(long p1, int p2) { super(1); mode = p1; level = p2; }
    @Override
    public final ParseResult<Config> invoke(Object request) {
        // Only a JSON object received in mode 0 is processed before parsing
        if (mode == 0L && request instanceof JSONObject) {
            AdLoaderParams.processJsonObject(AdLoaderParams.INSTANCE, (JSONObject) request, level);
        }
        // Parsing runs for every input and every mode, including non-JSON values; the earlier step
        // only adds a side effect.
        return AdLoaderParams.parseConfig(AdLoaderParams.INSTANCE, request);
    }
    public final int level;
    public final long mode;
}
