/*
 * Writes the time, signature and package name given to the constructor into the JSON object passed
 * to invoke, under keys from StringDecoder.decode. Nothing is written until invoke runs.
 */
package app.settings;


import org.json.JSONObject;

import app.core.common.base.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Request body of {@link VipRepository#fetchReward()}.
 */
public final class Callback2 extends Lambda<Unit> implements Function1<JSONObject, Unit> {

    public Callback2(long time, String signature, String packageName) {
        super(1);
        this.time = time;
        this.signature = signature;
        this.packageName = packageName;
    }

    @Override
    public final Unit invoke(JSONObject json) {
        try {
            // time is put as a long, so it becomes a JSON number. A JSONException from any put
            // leaves through sneakyThrow, unchecked.
            json.put(StringDecoder.decode(""), time);
            json.put(StringDecoder.decode(""), signature);
            json.put(StringDecoder.decode(""), packageName);
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
        return Unit.INSTANCE;
    }

    public final long time;
    public final String signature;
    public final String packageName;

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
