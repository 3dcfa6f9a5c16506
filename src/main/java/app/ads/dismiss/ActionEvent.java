/*
 * Fills a caller-supplied JSONObject with an action code and a value through a one-argument Kotlin
 * function. invoke casts its argument to JSONObject, writeTo puts both fields under keys from
 * StringDecoder.decode, and Unit is returned.
 */
package app.ads.dismiss;

import org.json.JSONObject;

import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ActionEvent extends Lambda implements Function1 {
    public final int $action;
    public final String $value;

    public final void writeTo(JSONObject object) {
        try {
            object.put(StringDecoder.decode(""), $action);
            object.put(StringDecoder.decode(""), $value);
        } catch (Throwable e) {
            // Errors from decode or put surface unwrapped; the throw keyword only tells the
            // compiler that this branch never completes.
            throw sneakyThrow(e);
        }
    }

    public ActionEvent(int action, String value) {
        super(1);
        this.$action = action;
        this.$value = value;
    }

    @Override
    public Object invoke(Object obj) {
        writeTo((JSONObject) obj);
        return Unit.INSTANCE;
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
