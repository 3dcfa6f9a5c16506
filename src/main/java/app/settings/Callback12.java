/*
 * Writes the eight values given to the constructor into the JSON object passed to invoke, under
 * keys from StringDecoder.decode. Strings go in as strings, device as a nested object and amount
 * as a number. The constructor only stores the references, so the map's contents are read when
 * invoke runs.
 */
package app.settings;

import java.util.Map;

import org.json.JSONObject;

import app.core.common.base.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Request body of {@link VipRepository#reportEvent}.
 */
public final class Callback12 extends Lambda<Unit> implements Function1<JSONObject, Unit> {

    public Callback12(String version, String signature, String userId, String orderId, String event, JSONObject device, int amount, Map payInfo) {
        super(1);
        this.version = version;
        this.signature = signature;
        this.userId = userId;
        this.orderId = orderId;
        this.event = event;
        this.device = device;
        this.amount = amount;
        this.payInfo = payInfo;
    }

    @Override
    public final Unit invoke(JSONObject json) {
        try {
            json.put(StringDecoder.decode(""), version);
            json.put(StringDecoder.decode(""), signature);
            json.put(StringDecoder.decode(""), userId);
            json.put(StringDecoder.decode(""), orderId);
            json.put(StringDecoder.decode(""), event);
            // device is a JSONObject, so it goes in as a nested object and not as a string.
            json.put(StringDecoder.decode(""), device);
            json.put(StringDecoder.decode(""), amount);
            // The nested object is built from payInfo's entries at this point, so changes to the
            // map made after construction and before invoke are sent too.
            json.put(StringDecoder.decode(""), new JSONObject(payInfo));
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
        return Unit.INSTANCE;
    }

    public final String version;
    public final String signature;
    public final String userId;
    public final String orderId;
    public final String event;
    public final JSONObject device;
    public final int amount;
    public final Map payInfo;

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
