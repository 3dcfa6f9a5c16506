/*
 * Writes the seven values given to the constructor into the JSON object passed to invoke, each
 * under a key from StringDecoder.decode. The constructor only stores them; invoke runs the puts in
 * a fixed order and returns Unit.
 */
package app.settings;


import org.json.JSONObject;

import app.core.common.base.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Request body of {@link VipRepository#requestOrders(int, int)}.
 */
public final class Callback11 extends Lambda<Unit> implements Function1<JSONObject, Unit> {

    public Callback11(String token, long time, String signature, String version, String userId, int page, int size) {
        super(1);
        this.token = token;
        this.time = time;
        this.signature = signature;
        this.version = version;
        this.userId = userId;
        this.page = page;
        this.size = size;
    }

    @Override
    public final Unit invoke(JSONObject json) {
        // Any JSONException from put is passed on unchecked through sneakyThrow, and the puts
        // already made stay in the object.
        try {
            json.put(StringDecoder.decode(""), token);
            // time is put as a long and page and size as ints, so they become JSON numbers, not
            // strings.
            json.put(StringDecoder.decode(""), time);
            json.put(StringDecoder.decode(""), signature);
            json.put(StringDecoder.decode(""), version);
            json.put(StringDecoder.decode(""), userId);
            json.put(StringDecoder.decode(""), page);
            json.put(StringDecoder.decode(""), size);
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
        return Unit.INSTANCE;
    }

    public final String token;
    public final long time;
    public final String signature;
    public final String version;
    public final String userId;
    public final int page;
    public final int size;

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
