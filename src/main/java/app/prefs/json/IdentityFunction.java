/*
 * Shared one-argument function that returns its argument unchanged, null included.
 */
package app.prefs.json;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction extends Lambda<Object> implements Function1<Object, Object> {
    public IdentityFunction() { super(1); }

    @Override public final Object invoke(Object p1) { return p1; }

    /**
     * Holds no state, so this single instance can be reused anywhere.
     */
    public static final IdentityFunction INSTANCE = new IdentityFunction();
}
