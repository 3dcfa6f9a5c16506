/*
 * Holds the attached FlowHost and a main-thread coroutine scope; launch starts blocks in that
 * scope, and release cancels every job launched so far and detaches the host.
 */
package app.common.lib.vip.mvp.base;

import app.common.lib.vip.mvp.FlowHost;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Base of the order presenters: the attached screen, and coroutines on the main thread that end with
 * {@link #release()}.
 */
public abstract class BasePage {
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();
    private FlowHost host;

    public void attach(FlowHost host) {
        this.host = host;
    }

    /**
     * Returns null before attach and after release.
     */
    public final FlowHost currentHost() {
        return host;
    }

    public final void launch(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /**
     * The scope is created once per instance and is not renewed, so this ends the presenter's use
     * of launch.
     */
    public void release() {
        CoroutineScopeKt.cancel(scope, null);
        host = null;
    }
}
