/*
 * Shared callback that accepts a JSONObject, does nothing with it and returns Unit.
 */
package app.prefs.json;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Function that ignores the JSON object it receives.
 */
public final class NoopJsonActionAlt extends Lambda implements Function1 {
    public static final NoopJsonActionAlt INSTANCE = new NoopJsonActionAlt();

    public NoopJsonActionAlt() { super(1); }

    @Override
    public Object invoke(Object p1) { accept((JSONObject) p1); return Unit.INSTANCE; }

    public final void accept(JSONObject json) {}
}
