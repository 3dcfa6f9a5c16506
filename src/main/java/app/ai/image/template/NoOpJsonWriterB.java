/*
 * Exposes a single shared instance of a function that accepts a JSONObject, leaves it untouched
 * and returns Unit.
 */
package app.ai.image.template;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpJsonWriterB extends Lambda implements Function1 {
    public static final NoOpJsonWriterB INSTANCE = new NoOpJsonWriterB();

    @Override
    public Object invoke(Object obj) {
        // Even with an empty writeTo, this cast rejects any argument that is not a JSONObject with
        // ClassCastException.
        writeTo((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public NoOpJsonWriterB() {
        super(1);
    }

    public final void writeTo(JSONObject jSONObject) {
    }
}
