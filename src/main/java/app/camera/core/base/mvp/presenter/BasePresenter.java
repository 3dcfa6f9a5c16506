package app.camera.core.base.mvp.presenter;

import app.camera.core.base.mvp.HostView;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Base presenter: it works for the page it is attached to, and runs its work in a scope on the main thread
 * that {@link #release()} cancels.
 */
public abstract class BasePresenter {
    private HostView host;
    private final CoroutineScope scope = CoroutineScopeKt.MainScope();

    public void attach(HostView host) {
        this.host = host;
    }

    public HostView getHost() {
        return host;
    }

    /** Launches {@code block} in the presenter's scope. */
    public void launchWork(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block) {
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    /** Cancels the running work and lets go of the page. */
    public void release() {
        CoroutineScopeKt.cancel(scope, null);
        host = null;
    }
}
