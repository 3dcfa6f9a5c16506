/*
 * Coroutine body that, when run, reads the goods groups from VipRepository and returns that list
 * as its result. TrialSplashActivity$1 builds it and runs it on the IO dispatcher through
 * withContext, which calls create and then invokeSuspend.
 */
package velvolor;

import com.core.app.common.StringDecoder;
import app.settings.VipRepository;
import com.filter.camera.lite.utils.VipGoodsGroup;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * 试用页面：获取Vip商品组
 */
public final class TrialSplashActivity$1$1 extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Position in the coroutine state machine; this body never suspends, so it stays 0, and any
     * other value reaches the default branch.
     */
    public int label;

    public TrialSplashActivity$1$1(Continuation<? super TrialSplashActivity$1$1> completion) {
        super(2, (Continuation) completion);
    }

    @java.lang.Override
    @org.jetbrains.annotations.Nullable
    public final Object invokeSuspend(@org.jetbrains.annotations.NotNull
    Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        switch (this.label) {
            case 0:
                // Rethrows if the value passed in is a failure, so a failed start never reaches
                // the repository.
                ResultKt.throwOnFailure($result);
                VipRepository vipRepo = VipRepository.INSTANCE;
                return vipRepo.getGoodsGroups();
            default:
                throw new IllegalStateException(StringDecoder.decode(""));
        }
    }

    @java.lang.Override
    @org.jetbrains.annotations.NotNull
    public final Continuation<Unit> create(@org.jetbrains.annotations.Nullable
    Object value, @org.jetbrains.annotations.NotNull
    Continuation<?> completion) {
        // Each run gets a fresh instance bound to the given completion, so label starts at 0.
        return (Continuation<Unit>) (Continuation) new TrialSplashActivity$1$1((Continuation) completion);
    }

    @java.lang.Override
    public Object invoke(Object scope, Object p1) {
        return invoke((CoroutineScope) scope, (Continuation) p1);
    }

    @org.jetbrains.annotations.Nullable
    public final Object invoke(@org.jetbrains.annotations.NotNull
    CoroutineScope scope, @org.jetbrains.annotations.Nullable
    Continuation<? super List<VipGoodsGroup>> p1) {
        // Builds a new instance and starts it at once, with Unit as the initial result.
        return ((TrialSplashActivity$1$1) (Object) create(scope, p1)).invokeSuspend(Unit.INSTANCE);
    }
}
