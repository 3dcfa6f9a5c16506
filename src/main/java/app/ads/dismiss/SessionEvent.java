/*
 * Writes a session record that carries a list of events into a caller-supplied JSONObject through
 * a one-argument Kotlin function whose invoke casts its argument and calls writeTo. The six
 * constructor values are written as given. Each write also adds the current time in seconds and a
 * new random UUID, so repeated writes from one instance differ.
 */
package app.ads.dismiss;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SessionEvent extends Lambda implements Function1 {
    public final String $channel;
    public final JSONArray $events;
    public final String $name;
    public final String $source;
    public final String $tag;
    public final int $type;

    public final void writeTo(JSONObject object) {
        try {
            object.put(StringDecoder.decode(""), $type);
            object.put(StringDecoder.decode(""), $name);
            object.put(StringDecoder.decode(""), $source);
            object.put(StringDecoder.decode(""), $channel);
            object.put(StringDecoder.decode(""), $tag);
            // Integer division gives whole seconds, so 12345 ms is written as 12.
            object.put(StringDecoder.decode(""), System.currentTimeMillis() / 1000);
            object.put(StringDecoder.decode(""), UUID.randomUUID().toString());
            // The JSONArray is stored by reference. Changes the caller makes to it after
            // construction therefore show up in later writes and in JSONObjects already filled.
            object.put(StringDecoder.decode(""), $events);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public SessionEvent(int type, String name, String source, String channel, String tag, JSONArray events) {
        super(1);
        this.$type = type;
        this.$name = name;
        this.$source = source;
        this.$channel = channel;
        this.$tag = tag;
        this.$events = events;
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
