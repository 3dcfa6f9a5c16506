/*
 * Writes a device-and-app record into a caller-supplied JSONObject through a one-argument Kotlin
 * function whose invoke casts its argument and calls writeTo. Besides the eight constructor
 * values, each write adds the current time in whole seconds and a new random UUID. Two writes from
 * the same instance therefore still differ.
 */
package app.ads.dismiss;

import java.util.UUID;

import org.json.JSONObject;

import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class DeviceEvent extends Lambda implements Function1 {
    public final String $appId;
    public final String $channel;
    public final String $deviceId;
    public final int $level;
    public final String $model;
    public final String $name;
    public final String $osVersion;
    public final String $source;

    public final void writeTo(JSONObject object) {
        try {
            object.put(StringDecoder.decode(""), $deviceId);
            // Integer division drops the milliseconds: 12345 ms becomes 12 s.
            object.put(StringDecoder.decode(""), System.currentTimeMillis() / 1000);
            object.put(StringDecoder.decode(""), UUID.randomUUID().toString());
            object.put(StringDecoder.decode(""), $appId);
            object.put(StringDecoder.decode(""), $name);
            object.put(StringDecoder.decode(""), $level);
            object.put(StringDecoder.decode(""), $source);
            object.put(StringDecoder.decode(""), $channel);
            object.put(StringDecoder.decode(""), $model);
            object.put(StringDecoder.decode(""), $osVersion);
        } catch (Throwable e) {
            // Failures from decode or put reach the caller unwrapped, with no checked-exception
            // declaration.
            throw sneakyThrow(e);
        }
    }

    /**
     * The parameter order differs from the field declaration order. Callers pass deviceId first
     * and osVersion last, with level as the fourth argument.
     */
    public DeviceEvent(String deviceId, String appId, String name, int level, String source, String channel, String model, String osVersion) {
        super(1);
        this.$deviceId = deviceId;
        this.$appId = appId;
        this.$name = name;
        this.$level = level;
        this.$source = source;
        this.$channel = channel;
        this.$model = model;
        this.$osVersion = osVersion;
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
