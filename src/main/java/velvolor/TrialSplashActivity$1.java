/*
 * Coroutine launched from TrialSplashActivity.loadVipGoods that moves the goods-group fetch onto
 * the IO dispatcher and waits for it. It is a two-step state machine: at label 0 it starts the IO
 * block, and if withContext suspends it returns the suspended marker. The coroutine machinery
 * later calls invokeSuspend again with the IO result and label 1. Exceptions on either step are
 * printed and swallowed, so the launch ends with Unit either way.
 */
package velvolor;

import com.core.app.common.StringDecoder;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * 试用页面：获取Vip商品组
 */
public final class TrialSplashActivity$1 extends SuspendLambda
        implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * 0 before the IO call, 1 while waiting on it or after resuming from it.
     */
    public int label;

    public TrialSplashActivity$1(Continuation<? super TrialSplashActivity$1> completion) {
        super(2, (Continuation) completion);
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull
    Object $result) {
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                ResultKt.throwOnFailure($result);
                try {
                    Dispatchers dispatchers = Dispatchers.INSTANCE;
                    CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                    TrialSplashActivity$1$1 block = new TrialSplashActivity$1$1(null);
                    // Set before the call so that, if it suspends, the resumed invokeSuspend
                    // enters case 1 instead of starting a second fetch.
                    this.label = 1;
                    if (BuildersKt.withContext(ioDispatcher, block, this) == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                } catch (Exception e) {
                    // An exception thrown before suspension is printed, and the coroutine then
                    // completes normally.
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            case 1:
                try {
                    // Rethrows a failure carried back from the IO block so the catch below can
                    // print it.
                    ResultKt.throwOnFailure($result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final Continuation<Unit> create(@org.jetbrains.annotations.Nullable
    Object value, @org.jetbrains.annotations.NotNull
    Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new TrialSplashActivity$1((Continuation) completion);
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public final Object invoke(@org.jetbrains.annotations.NotNull
    CoroutineScope scope, @org.jetbrains.annotations.Nullable
    Continuation<? super Unit> p1) {
        return ((TrialSplashActivity$1) (Object) create(scope, p1)).invokeSuspend(Unit.INSTANCE);
    }
}
