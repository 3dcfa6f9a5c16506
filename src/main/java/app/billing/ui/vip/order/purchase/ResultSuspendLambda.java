/*
 * Coroutine body that, when launched in a CoroutineScope, calls the consumer with true and then
 * completes. create builds a fresh instance that shares the same consumer, and invoke runs
 * invokeSuspend on that copy at once. Because the body never suspends, the label state machine
 * only ever uses state 0.
 */
package app.billing.ui.vip.order.purchase;

import common.core.base.util.StringDecoder;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultSuspendLambda extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function1<Boolean, Unit> $consumer;
    /**
     * Stays 0; the body has no suspension point that would move it to another state.
     */
    public int label;

    public ResultSuspendLambda(Function1<? super Boolean, Unit> consumer, Continuation<? super ResultSuspendLambda> continuation) {
        super(2, (Continuation) continuation);
        this.$consumer = (Function1<Boolean, Unit>) consumer;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // A new instance for each start keeps the label state separate between runs.
        ResultSuspendLambda result = new ResultSuspendLambda(this.$consumer, (Continuation) continuation);
        return (Continuation<Unit>) (Continuation) result;
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        CoroutineScope p1 = coroutineScope;
        Object invokeSuspend = ((ResultSuspendLambda) (Object) create(p1, continuation)).invokeSuspend(Unit.INSTANCE);

        return invokeSuspend;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Entering at any other state is treated as illegal and throws before the consumer is
        // called.
        if (label != 0) {
            IllegalStateException stateException = new IllegalStateException(StringDecoder.decode(""));
            throw stateException;
        }
        // A failed incoming result is rethrown here, so the consumer never sees true in that case.
        ResultKt.throwOnFailure(obj);
        // Hands true to the consumer once the coroutine body runs
        Boolean bool = Boxing.boxBoolean(true);
        $consumer.invoke(bool);
        return Unit.INSTANCE;
    }
}
