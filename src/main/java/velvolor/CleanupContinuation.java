/*
 * Runs once inside a coroutine scope: clears the state of the ImageCache it was built with, then
 * completes. invoke gets a fresh instance from create and runs invokeSuspend with Unit. Nothing
 * here suspends, and label is never changed, so it finishes in that one call.
 */
package velvolor;

import common.core.base.util.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class CleanupContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final ImageCache cache;

    public CleanupContinuation(ImageCache imageCache, Continuation<? super CleanupContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.cache = imageCache;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // The new instance keeps the same cache but is bound to the continuation passed in, so
        // each run has its own state.
        return (Continuation<Unit>) (Continuation) new CleanupContinuation(this.cache, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((CleanupContinuation) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A label other than 0 would mean a resume after completion, which this one-step state
        // machine rejects by throwing.
        if (this.label != 0) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        // If the value passed in holds a failure, it is rethrown here and the cache is left alone.
        ResultKt.throwOnFailure(obj);
        ImageCache.clearState(this.cache);
        return Unit.INSTANCE;
    }
}
