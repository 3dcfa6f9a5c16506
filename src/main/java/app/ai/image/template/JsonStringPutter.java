/*
 * Stores the held string in a JSONObject passed as the function argument, under one fixed key,
 * replacing any value already there.
 */
package app.ai.image.template;

import org.json.JSONObject;

import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonStringPutter extends Lambda implements Function1 {
    public final String value;

    @Override
    public Object invoke(Object obj) {
        // Any argument that is not a JSONObject fails at this cast with ClassCastException, and
        // Unit is returned as Kotlin expects.
        writeTo((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void writeTo(JSONObject receiver) {
        try {
            // With org.json, a null value removes the key rather than storing a null entry.
            receiver.put(StringDecoder.decode("CA4="), value);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public JsonStringPutter(String str) {
        super(1);
        this.value = str;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
