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
public final class NoopJsonAction extends Lambda implements Function1 {
    public NoopJsonAction() { super(1); }
    /**
     * The cast still runs, so a non-JSONObject argument throws ClassCastException, while null
     * passes through.
     */
    @Override public Object invoke(Object p1) { accept((JSONObject) p1); return Unit.INSTANCE; }
    public final void accept(JSONObject json) {}
    public static final NoopJsonAction INSTANCE = new NoopJsonAction();
}
