/*
 * Builds a request body for a call that takes a Kotlin one-argument function: invoke gets the body
 * as a JSONObject, writes the four captured values into it under fixed keys, and returns Unit.
 */
package app.ads.dismiss;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Body filler of {@link ImageCompressor#sendEventId}: the event, its name, its value and its code.
 */
public final class EventIdPayload extends Lambda implements Function1 {
    public final String event;
    public final String name;
    public final String value;
    public final int code;

    public EventIdPayload(String event, String name, String value, int code) {
        super(1);
        this.event = event;
        this.name = name;
        this.value = value;
        this.code = code;
    }

    @Override
    public Object invoke(Object obj) {
        // JSONException is checked but Function1.invoke declares none, so it is rethrown
        // unchecked.
        try {
            ((JSONObject) obj).put("event", event).put("name", name).put("value", value).put("code", code);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return Unit.INSTANCE;
    }
}
