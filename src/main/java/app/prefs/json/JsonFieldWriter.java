/*
 * Callback that writes its two constructor values into the JSONObject it receives, under keys
 * taken from StringDecoder, and returns Unit.
 */
package app.prefs.json;

import org.json.JSONObject;

import common.core.base.util.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class JsonFieldWriter extends Lambda implements Function1 {

    public JsonFieldWriter(int p1, long p2) { super(1); count = p1; total = p2; }

    @Override
    public Object invoke(Object p1) { writeFields((JSONObject) p1); return Unit.INSTANCE; }

    public final void writeFields(JSONObject json) {
        // Any failure from put, including the checked JSONException, is rethrown unchanged rather
        // than wrapped.
        try {
            json.put(StringDecoder.decode(""), count);
            json.put(StringDecoder.decode(""), total);
        } catch (Throwable p) { throw sneakyThrow(p); }
    }

    public final int count;
    public final long total;

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is erased, so the original throwable propagates and no
        // value is ever returned.
        throw (T) thrown;
    }
}
