/*
 * Puts a single user id into a JSONObject through a one-argument Kotlin function. invoke casts its
 * argument to JSONObject, calls writeTo and returns Unit.
 */
package app.ads.dismiss;

import org.json.JSONObject;

import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UserIdEvent extends Lambda implements Function1 {
    public final String $userId;

    @Override
    public Object invoke(Object obj) {
        writeTo((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void writeTo(JSONObject object) {
        try {
            // StringDecoder produces the key anew from the encoded literal on every call. Any
            // failure from it or from put is rethrown unchecked.
            object.put(StringDecoder.decode("CA4="), $userId);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public UserIdEvent(String userId) {
        super(1);
        this.$userId = userId;
    }

    // Rethrows checked exceptions (e.g. JSONException) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
