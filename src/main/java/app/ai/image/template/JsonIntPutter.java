/*
 * Writes three integer entries into a JSONObject passed as the function argument: the held value
 * under one key, and the constants 0 and 150 under two others.
 */
package app.ai.image.template;

import org.json.JSONObject;

import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonIntPutter extends Lambda implements Function1 {
    public final int value;

    @Override
    public Object invoke(Object obj) {
        writeTo((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void writeTo(JSONObject receiver) {
        // The puts run in order, so an exception from a later put leaves the earlier entries
        // already written.
        try {
            receiver.put(StringDecoder.decode(""), value);
            receiver.put(StringDecoder.decode(""), 0);
            receiver.put(StringDecoder.decode(""), 150);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public JsonIntPutter(int i) {
        super(1);
        this.value = i;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable escapes unwrapped and
        // the method never returns normally.
        throw (T) thrown;
    }
}
