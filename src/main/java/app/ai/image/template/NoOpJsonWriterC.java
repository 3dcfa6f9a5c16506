/*
 * Offers one shared function over a JSONObject whose body adds no entries and only returns Unit.
 */
package app.ai.image.template;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpJsonWriterC extends Lambda implements Function1 {
    public static final NoOpJsonWriterC INSTANCE = new NoOpJsonWriterC();

    @Override
    public Object invoke(Object obj) {
        // Because the cast happens before the empty writeTo, a wrongly typed argument still throws
        // ClassCastException.
        writeTo((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public NoOpJsonWriterC() {
        super(1);
    }

    public final void writeTo(JSONObject jSONObject) {
    }
}
