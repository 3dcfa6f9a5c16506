/*
 * Wraps a no-argument callback as a Kotlin Function0 so it can be passed where a lambda is
 * expected; invoking it runs the callback and returns Unit.
 */
package app.ads.gate;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissLambda extends Lambda implements Function0 {
    public final Function0<Unit> callback;

    public DismissLambda(Function0<Unit> callback) {
        super(0);
        this.callback = callback;
    }

    public void invokeCallback() {
        callback.invoke();
    }

    @Override
    public Object invoke() {
        invokeCallback();
        return Unit.INSTANCE;
    }
}
