/*
 * Writes the four values given to the constructor into the JSON object passed to invoke, each
 * under a key produced by StringDecoder.decode. The constructor only stores the values, and
 * nothing is written until invoke runs.
 */
package app.settings;


import org.json.JSONObject;

import app.core.common.base.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Request body of {@link VipRepository#reportDevice()}.
 */
public final class Callback1 extends Lambda<Unit> implements Function1<JSONObject, Unit> {

    public Callback1(String signature, String token, String userId, JSONObject device) {
        // An arity of 1 tells the Kotlin Lambda base that invoke takes a single argument.
        super(1);
        this.signature = signature;
        this.token = token;
        this.userId = userId;
        this.device = device;
    }

    @Override
    public final Unit invoke(JSONObject json) {
        // JSONObject.put can throw the checked JSONException, which Function1.invoke cannot
        // declare, so the catch passes it on unchanged through sneakyThrow.
        try {
            json.put(StringDecoder.decode(""), signature);
            json.put(StringDecoder.decode(""), token);
            json.put(StringDecoder.decode(""), userId);
            json.put(StringDecoder.decode(""), device);
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
        return Unit.INSTANCE;
    }

    public final String signature;
    public final String token;
    public final String userId;
    public final JSONObject device;

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
