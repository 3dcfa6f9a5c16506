/*
 * Writes the nine values given to the constructor into the JSON object passed to invoke, each
 * under a key from StringDecoder.decode. Only the product's id is sent, not the whole order. Time
 * and advId go in as numbers and the rest as strings. The constructor only stores the values, so
 * the product's id is read when invoke runs.
 */
package app.settings;

import com.filter.camera.lite.utils.VipOrder;

import org.json.JSONObject;

import app.core.common.base.StringDecoder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Request body of {@link VipRepository#submitOrder}.
 */
public final class Callback8 extends Lambda<Unit> implements Function1<JSONObject, Unit> {

    public Callback8(long time, String signature, String version, VipOrder product, String activity, String type, String payAccount, int advId, String scene) {
        super(1);
        this.time = time;
        this.signature = signature;
        this.version = version;
        this.product = product;
        this.activity = activity;
        this.type = type;
        this.payAccount = payAccount;
        this.advId = advId;
        this.scene = scene;
    }

    @Override
    public final Unit invoke(JSONObject json) {
        try {
            // The puts run in a fixed order. If one throws a JSONException, the earlier ones stay
            // in the object and the exception leaves unchecked through sneakyThrow.
            json.put(StringDecoder.decode(""), time);
            json.put(StringDecoder.decode(""), signature);
            json.put(StringDecoder.decode(""), version);
            // When product is null an empty string is put in place of an id, so the key is still
            // written and invoke does not fail.
            json.put(StringDecoder.decode(""), product != null ? product.getId() : "");
            json.put(StringDecoder.decode(""), activity);
            json.put(StringDecoder.decode(""), type);
            json.put(StringDecoder.decode(""), payAccount);
            // advId is an int, so it becomes a JSON number.
            json.put(StringDecoder.decode(""), advId);
            json.put(StringDecoder.decode(""), scene);
        } catch (Throwable p) {
            throw sneakyThrow(p);
        }
        return Unit.INSTANCE;
    }

    public final long time;
    public final String signature;
    public final String version;
    public final VipOrder product;
    public final String activity;
    public final String type;
    public final String payAccount;
    public final int advId;
    public final String scene;

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
