/*
 * A one-argument Kotlin function object that writes its stored name into the given JSONObject
 * under a decoded key and returns Unit. invoke casts its argument to JSONObject, so any other
 * argument type throws ClassCastException.
 */
package app.ai.image.core.template;

import org.json.JSONObject;

import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonPutter extends Lambda implements Function1 {
    public JsonPutter(String str) {
        super(1);
        this.name = str;
    }

    public final String name;

    @Override
    public Object invoke(Object obj) {
        putInto((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void putInto(JSONObject jSONObject) {
        try {
            jSONObject.put(StringDecoder.decode(""), this.name);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
