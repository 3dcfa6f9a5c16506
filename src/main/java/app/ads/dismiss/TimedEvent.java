/*
 * Fills a JSONObject with a timing record through a one-argument Kotlin function. invoke casts its
 * argument and calls writeTo, which adds the current time in seconds, a new random UUID, the id
 * when allowed, and the duration.
 */
package app.ads.dismiss;

import java.util.UUID;

import org.json.JSONObject;

import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimedEvent extends Lambda implements Function1 {
    public final int $duration;
    public final String $id;
    public final boolean $persistent;

    public final void writeTo(JSONObject object) {
        try {
            object.put(StringDecoder.decode(""), System.currentTimeMillis() / 1000);
            object.put(StringDecoder.decode(""), UUID.randomUUID().toString());
            // The id is written only when persistent is false. For example, TimedEvent(true, "x",
            // 5) writes no entry for "x", while TimedEvent(false, "x", 5) does.
            if (!$persistent) {
                object.put(StringDecoder.decode(""), $id);
            }
            object.put(StringDecoder.decode(""), $duration);
        } catch (Throwable e) {
            // Failures from decode or put are rethrown as they are, without being wrapped.
            throw sneakyThrow(e);
        }
    }

    public TimedEvent(boolean persistent, String id, int duration) {
        super(1);
        this.$persistent = persistent;
        this.$id = id;
        this.$duration = duration;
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
