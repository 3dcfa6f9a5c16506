/*
 * A no-argument function, shared as INSTANCE, that returns a new main-thread coroutine scope from
 * MainScope on each invoke.
 */
package velvolor;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProviderFactory extends Lambda<CoroutineScope> implements Function0<CoroutineScope> {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    public ProviderFactory() {
        super(0);
    }

    @Override
    public final CoroutineScope invoke() {
        // Each call yields a separate scope with its own job, so cancelling one leaves the others
        // running.
        return CoroutineScopeKt.MainScope();
    }
}
