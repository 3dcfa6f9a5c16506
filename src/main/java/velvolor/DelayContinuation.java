/*
 * Waits 200 ms, then hides the loading view of its ImageCache. On the first call (label 0) it sets
 * label to 1 and calls delay. If delay suspends, the coroutine later re-enters invokeSuspend with
 * label 1 and goes straight to hideLoading. If delay returns at once, the same call carries on to
 * hideLoading.
 */
package velvolor;

import common.core.base.util.StringDecoder;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DelayKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class DelayContinuation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public int label;
    public final ImageCache cache;

    public DelayContinuation(ImageCache imageCache, Continuation<? super DelayContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.cache = imageCache;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DelayContinuation(this.cache, (Continuation) continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((DelayContinuation) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int state = this.label;
        if (state != 0) {
            // Only labels 0 and 1 exist, so any other value throws.
            if (state != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // This is the resume after the wait. A failed result, such as cancellation during the
            // delay, is rethrown here, so hideLoading is not reached.
            ResultKt.throwOnFailure(obj);
        } else {
            ResultKt.throwOnFailure(obj);
            // The label must be set before calling delay, because the resumed call relies on it to
            // skip the wait.
            this.label = 1;
            // wait 200 ms before hiding the loading view
            if (DelayKt.delay(200L, this) == suspended) {
                // Returning the suspended marker pauses the coroutine, and the cache is untouched
                // until it resumes.
                return suspended;
            }
        }
        ImageCache.hideLoading(this.cache);
        return Unit.INSTANCE;
    }
}
