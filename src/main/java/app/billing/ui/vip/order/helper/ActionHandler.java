/*
 * Runs the VIP order flow for a page. openOrder, processOrder, startFlow and finishFlowInternal
 * can each launch a suspend lambda that fetches a VipInfo on the IO dispatcher and acts only when
 * its status is 1, passing it to handleOrderResult and/or applyRetry. applyRetry can open phone
 * login, posts a catalog event, records a tracking event with sessionToken and orderNo, and runs
 * onDone. A main-looper Handler runs a polling loop that reads PurchaseStatusHelper a bounded
 * number of times before calling finishFlowInternal. pendingState, vipPending, orderNo, goodsList
 * and retryAttempts are shared across these paths, and release cancels pending handler messages.
 */
package app.billing.ui.vip.order.helper;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import cn.credit.account.login.PhoneLoginActivity;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.filter.camera.common.pref.CommonSharedPrefs;
import com.filter.camera.lite.utils.GoodsExtra;
import com.filter.camera.lite.utils.VipGoods;
import com.telsalix.cameraorpcts.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import sdk.util.DbMigration;

import common.core.base.util.StringDecoder;
import app.config2.FeatureFlags;
import app.common.lib.data.model.ItemCatalog;
import app.common.lib.data.model.VipInfo;
import app.common.lib.data.track.EventTracker;
import app.common.lib.router.Navigator;
import app.core.common.account.UserInfo;
import lib.core.app.network.NetworkUtils;
import app.common.lib.vip.mvp.FlowHost;
import app.common.lib.vip.mvp.IActionHandler;
import app.common.lib.vip.mvp.base.BasePage;
import common.core.base.ui.ToastHelper;

import app.billing.ui.vip.order.GoodsChecker;
import app.billing.vip.VipManager;
import app.billing.vip.VipStateListener;

import lib.core.app.AppContextHolder;
import core.vip.internal.PurchaseStatusHelper;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

/**
 * 订单操作处理类
 */
public final class ActionHandler extends BasePage implements IActionHandler {

    /**
     * Written only through access$setPendingState: the invoker and reporter set it to the VipInfo
     * status (1) while applying a result, and every success path sets it back to 0.
     */
    public int pendingState;
    /**
     * Set by openOrder to the goods id before any check. It is sent with every tracking event in
     * applyRetry and handed to the executor's IO block.
     */
    public String orderNo;
    /**
     * Assigned through access$setGoodsList. findBindGoodsId and hasMatchingPayMode search it, and
     * a null list means nothing matches.
     */
    public List<VipGoods> goodsList;
    public ViewModelHolderCallback holder;
    /**
     * Besides the callback role, a non-null value makes the invoker and reporter call
     * finishFlowInternal for a logged-out user when mode is not 2.
     */
    public IAPCommonApi.IAPCallback callback;
    public Function1<? super Boolean, Unit> resolver;
    public Function0<Unit> onDone;
    /**
     * Starts empty and is passed as the second argument of each tracking call in applyRetry.
     */
    public String sessionToken = "";
    /**
     * Set to true by handleOrderResult when the expiry is more than ten years away. Once it is
     * true, openOrder refuses every new order, and nothing in this class sets it back to false.
     */
    public boolean vipPending = false;
    /**
     * Counts polling rounds of the 2000 message. This class never resets it except through
     * access$setRetryAttempts.
     */
    public int retryAttempts = 0;
    /**
     * Bound to the main looper, so handleMessage and the processOrder and finishFlowInternal calls
     * it makes run on the UI thread.
     */
    public final Handler uiHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // arg1 1000 submits the order with no callback. Both recognised arg2 values, 1 and 2,
            // do the same thing, and any other arg2 is ignored.
            if (msg.arg1 == 1000){
                if(msg.arg2 == 1) {
                    processOrder(null);
                }else if(msg.arg2 == 2){
                    processOrder(null);
                }
            }else if(msg.arg1 == 2000){
                // The check comes before the increment. Starting from 0, the status is read with
                // retryAttempts at 0 through 5, six reads 500 ms apart. The seventh message, about
                // 3 s after the first, sees 6 and finishes without reading.
                if(retryAttempts > 5){
                    finishFlowInternal();
                    return;
                }
                retryAttempts++;
                int purchaseStatus = PurchaseStatusHelper.getStatus();
                // Status 0 or 1 ends polling at once through finishFlowInternal. Any other status
                // schedules another round.
                if(purchaseStatus == 0 || purchaseStatus == 1){
                    finishFlowInternal();
                } else {
                    // A fresh Message is obtained because the looper recycles the message being
                    // handled once handleMessage returns, so msg cannot be sent again.
                    Message checkPurchaseMessage = Message.obtain();
                    checkPurchaseMessage.arg1 = 2000;
                    sendMessageDelayed(checkPurchaseMessage, 500);
                }
            }
        }
    };

    static {
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    /**
     * Stores the resolver that getResolver returns and registers a VipStateListener that overrides
     * nothing.
     */
    public ActionHandler(Function1<? super Boolean, Unit> resolver) {
        this.resolver = resolver;
        new ArrayList<>();
        VipManager.INSTANCE.addListener(new VipStateListener() {
        });
    }

    // 供协程代码访问字段和方法的静态入口
    public static final int access$getRetryAttempts(ActionHandler handler) {
        return handler.retryAttempts;
    }

    /**
     * Bit 0 of mask replaces the callback with null. For example, mask 1 calls processOrder(null)
     * and mask 0 passes the callback through, and the last argument is ignored.
     */
    public static boolean processOrder$default(ActionHandler handler, IAPCommonApi.IAPCallback callback, int mask, Object unused) {
        return handler.processOrder((mask & 1) != 0 ? null : callback);
    }

    public static final void access$finishFlowInternal(ActionHandler handler) {
        handler.finishFlowInternal();
    }

    public static final void access$applyRetry(ActionHandler handler, int state, long time) {
        handler.applyRetry(state, time);
    }

    public static final void access$handleOrderResult(ActionHandler handler, VipInfo info, IAPCommonApi.IAPCallback callback) {
        handler.handleOrderResult(info, callback);
    }

    public static final void access$setRetryAttempts(ActionHandler handler, int retryAttempts) {
        handler.retryAttempts = retryAttempts;
    }

    @Override
    public void release() {
        super.release();
        uiHandler.removeCallbacksAndMessages(null);
    }

    public final void setCallback(IAPCommonApi.IAPCallback callback) {
        this.callback = callback;
    }

    /**
     * The threshold 315360000000 ms is 3650 days of 86,400,000 ms each, so an expiry more than
     * that far ahead puts 1 in the extra map and sets vipPending, and anything else puts 0. The
     * callback, when present, always receives a success result carrying that map.
     */
    public final void handleOrderResult(VipInfo r, IAPCommonApi.IAPCallback callback) {
        HashMap<String, Object> extra = new HashMap<>();
        // 剩余有效期超过十年
        if (r.expireTime() - System.currentTimeMillis() > 315360000000L) {
            vipPending = true;
            extra.put(StringDecoder.decode(""), 1);
        } else {
            extra.put(StringDecoder.decode(""), 0);
        }
        if (callback != null) {
            callback.onResult(IAPResult.success(extra));
        }
    }

    public final IAPCommonApi.IAPCallback getCallback() {
        return callback;
    }

    /**
     * Launches the invoker coroutine, which fetches a VipInfo off the main thread and applies it
     * only when its status is 1.
     */
    public final void startFlow(boolean dedup, Function1<? super Boolean, Unit> resolver) {
        launch(new ActionHandler.GooglePayInvoker(resolver, ActionHandler.this, null));
    }

    public final Function1<Boolean, Unit> getResolver() {
        // The unchecked cast works at runtime because the generic type is erased. Callers then
        // invoke the resolver with a Boolean.
        return (Function1<Boolean, Unit>) resolver;
    }

    public static final void access$setPendingState(ActionHandler handler, int pendingState) {
        handler.pendingState = pendingState;
    }

    public final String getSessionToken() {
        return sessionToken;
    }

    public final void setSessionToken(String sessionToken) {
        this.sessionToken = sessionToken;
    }

    /**
     * State 1 together with a logged-out user and a mode other than 2 opens phone login, with the
     * DbMigration flag for the host context.
     */
    public final void applyRetry(int state, long time) {
        if(state == 1 && !UserInfo.INSTANCE.isLoggedIn() && FeatureFlags.getMode()!= 2){
            FlowHost host = currentHost();
            Context context = host == null ? null:host.getContext();
            // Returning here when the host has no context also skips the catalog event, the
            // tracking call and onDone.
            if (context == null) return;
            PhoneLoginActivity.startActivity(context,Boolean.valueOf(DbMigration.INSTANCE.isEnabled(context)));
        }
        // Both branches send the same tracking call. Only state 1 also posts ItemCatalog event 6
        // first.
        if(state == 1) {
            ItemCatalog.post(new ItemCatalog.Event<>(6));
            EventTracker.track(
                    StringDecoder.decode(""), sessionToken, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, orderNo, null, null, 57276, null);
        } else{
            EventTracker.track(
                    StringDecoder.decode(""), sessionToken, null, null, null, null, StringDecoder.decode(""), null, null, null, null, null, null, orderNo, null, null, 57276, null);
        }
        // onDone runs only when mode is not 2, the same mode that also suppresses the login prompt
        // above.
        if(FeatureFlags.getMode()!= 2){
            if (onDone != null) onDone.invoke();
        }
    }

    public final ViewModelHolderCallback getHolder() {
        return holder;
    }

    public final void setHolder(ViewModelHolderCallback holder) {
        this.holder = holder;
    }

    /**
     * Reads a stored flag that defaults to true. If it is true, it starts polling with an
     * immediate 2000 message and stores false, so a later call goes straight to finishFlowInternal
     * unless the flag is true again. With no host context it does nothing.
     */
    public void refreshFlow() {
        FlowHost host = currentHost();
        Context context = host == null ? null : host.getContext();
        if (context == null) return;
        boolean continueTransaction = CommonSharedPrefs.getBoolean(StringDecoder.decode(""), context, StringDecoder.decode(""), true);
        if (continueTransaction) {
            Message continueMessage = Message.obtain();
            continueMessage.arg1 = 2000;
            uiHandler.sendMessage(continueMessage);
            CommonSharedPrefs.putBoolean(StringDecoder.decode(""), context, StringDecoder.decode(""), false);
        }else{
            finishFlowInternal();
        }
    }
    /**
     * Needs a host context and does nothing without one. The reporter receives that context and
     * repeats the status-1 handling of the invoker.
     */
    public final void finishFlowInternal() {
        FlowHost host = currentHost();
        Context context = host == null ? null : host.getContext();
        if (context == null) return;
        launch(new ActionHandler.GooglePayReporter( context, ActionHandler.this, null));
    }

    /**
     * Returns false when there is no context or no network. Otherwise it returns whatever
     * submitSuccess holds when launch returns, because the dispatcher sets it only after its IO
     * call completes.
     */
    public final boolean processOrder(IAPCommonApi.IAPCallback callback) {
        // 提交成功与否
        final Ref.BooleanRef submitSuccess = new Ref.BooleanRef();
        final FlowHost host = currentHost();
        Context context = host == null ? null : host.getContext();
        if (context == null) return submitSuccess.element;

        final boolean networkStatus = NetworkUtils.isNetworkAvailable(context);
        if (!networkStatus) {
            // With no network the user sees a toast, and the callback is not told.
            ToastHelper.show(context, AppContextHolder.getContext().getString(R.string.ary));
            return submitSuccess.element;
        }

        launch(new CallbackDispatcher(submitSuccess, callback, null));
        return submitSuccess.element;
    }

    /**
     * Returns the bind id of the first goods whose id matches and whose extra is non-null.
     * Matching goods with a null extra are skipped and the search goes on. It returns "" when the
     * list is null or nothing qualifies, but getBindGoodsId itself may return null, which
     * openOrder also checks.
     */
    public final String findBindGoodsId(String goodsId) {
        if (goodsList != null) {
            for (VipGoods vipGoods: goodsList) {
                if (Intrinsics.areEqual(vipGoods.getGoodsId(), goodsId)) {
                    GoodsExtra extra = vipGoods.getExtra();
                    if (extra == null) continue;
                    return extra.getBindGoodsId();
                }
            }
        }
        return "";
    }

    /**
     * True as soon as any goods with this id has a pay mode equal to the decoded constant. A null
     * extra compares null against that constant.
     */
    public final boolean hasMatchingPayMode(String goodsId) {
        if (goodsList != null) {
            for (VipGoods vipGoods : goodsList) {
                if (Intrinsics.areEqual(vipGoods.getGoodsId(), goodsId)) {
                    GoodsExtra extra = vipGoods.getExtra();
                    if (Intrinsics.areEqual(extra == null ? null : extra.getPayMode(), StringDecoder.decode(""))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Validates and starts one order for goodsId. A flagged VIP is rejected with a toast and a
     * failed result, and a bound goods that fails GoodsChecker opens a route instead, without
     * calling the callback. Otherwise it launches the executor.
     */
    public final void openOrder(final Context context, int payInfo, String goodsId, IAPCommonApi.IAPCallback callback) {
        // orderNo is set before the vipPending check, so even a rejected attempt replaces the
        // previous order number used by tracking.
        this.orderNo = goodsId;
        if (vipPending) {
            ToastHelper.show(context, context.getString(R.string.bh));
            if (callback != null) {
                callback.onResult(IAPResult.fail(context.getString(R.string.bh)));
            }
            return;
        }

        // Example: a matching pay mode with bind id "" gives isBcc true and targetId "" but bind
        // false, so no GoodsChecker check runs. Without a matching pay mode, targetId stays null.
        boolean isBcc = hasMatchingPayMode(goodsId);
        String targetId = isBcc ? findBindGoodsId(goodsId) : null;
        boolean bind = isBcc && targetId != null && targetId.length() > 0;
        if (bind && !GoodsChecker.INSTANCE.check(context, goodsId)) {
            Navigator.open(context, StringDecoder.decode(""), 0);
            return;
        }
        // payInfo, isBcc, targetId and bind are kept by the executor for create. Its IO block
        // receives only host, callback and orderNo.
        launch(new GooglePayExecutor( context,  callback, ActionHandler.this,  payInfo,  goodsId,
                 isBcc,  targetId,  bind,
null));
    }

    public static final void access$setGoodsList(ActionHandler handler, List<VipGoods> goodsList) {
        handler.goodsList = goodsList;
    }

    public final void setOnDone(Function0<Unit> onDone) {
        this.onDone = onDone;
    }


    /**
     * State machine for startFlow. retry is the resume label: 0 on first entry and 1 after the IO
     * call resumes. Exceptions are printed and swallowed, so the coroutine always completes with
     * Unit.
     */
    private static final class GooglePayInvoker extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final Function1<? super Boolean, Unit> resolver;
        private final ActionHandler host;
        private int retry;
        GooglePayInvoker(
                Function1<? super Boolean, Unit> resolver, ActionHandler host, Continuation<? super GooglePayInvoker> continuation) {
            super(2, (Continuation) continuation);
            this.resolver = resolver;
            this.host = host;
        }
        @Override
        public final Object invokeSuspend(Object $result) {
            final Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            VipInfo result;
            try {
                switch (retry) {
                    case 0: {
                        ResultKt.throwOnFailure($result);
                        final Dispatchers dispatchers = Dispatchers.INSTANCE;
                        CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        ActionHandler$2$1 block = new ActionHandler$2$1(null);
                        // The label is set before withContext so that when the IO result arrives
                        // later, invokeSuspend re-enters at case 1 and reads the value from
                        // $result.
                        this.retry = 1;
                        $result = BuildersKt.withContext(dispatcher, block, (Continuation) this);
                        // COROUTINE_SUSPENDED means the IO block has not finished. Returning it
                        // frees the thread, and the runtime calls invokeSuspend again with the
                        // value.
                        if ($result == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                        break;
                    }
                    case 1: {
                        ResultKt.throwOnFailure($result);
                        break;
                    }
                    default: {
                        // A third entry would mean resuming after completion, which the label
                        // scheme rules out.
                        throw new IllegalStateException(StringDecoder.decode(""));
                    }
                }
                result = ($result instanceof VipInfo ? (VipInfo)$result : null);
                // A null or non-VipInfo result, or any status other than 1, ends the flow without
                // touching state.
                if (result == null || result.status() != 1) {
                    return Unit.INSTANCE;
                }
                ActionHandler.access$setPendingState(host, result.status());
                if (!UserInfo.INSTANCE.isLoggedIn() && FeatureFlags.getMode() != 2 ) {
                    if (host.getCallback() != null) {
                        host.finishFlowInternal();
                    }
                }
                host.applyRetry(result.status(), result.expireTime());
                ActionHandler.access$setPendingState(host, 0);
                // With mode not 2, onDone runs here as well as inside applyRetry, so it is invoked
                // twice for one status-1 result.
                if (FeatureFlags.getMode() != 2) {
                    if (host.onDone != null) {
                        host.onDone.invoke();
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return Unit.INSTANCE;
        }

        /**
         * Builds a fresh instance with the same captured values. invoke uses it to start at label
         * 0 with Unit.
         */
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new GooglePayInvoker(resolver, host, (Continuation) completion);
        }

        public final Object invoke(final CoroutineScope p1, final Continuation<? super Unit> p2) {
            return ((GooglePayInvoker) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Coroutine for openOrder. Its submitSuccess is its own new flag, not shared with any caller,
     * and the IO block receives host, callback and orderNo.
     */
    private static final class GooglePayExecutor extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final ActionHandler host;
        final Ref.BooleanRef submitSuccess;
        final IAPCommonApi.IAPCallback callback;
        private final Context context;
        private final int payInfo;
        private final String goodsId;
        private final boolean isBcc;
        private final String targetId;
        private final boolean bind;
        private int retry;
        GooglePayExecutor(final Context context, final IAPCommonApi.IAPCallback callback, final ActionHandler host, final int payInfo, final String goodsId,
                          final boolean isBcc, final String targetId, final boolean bind,  final Continuation<? super GooglePayExecutor> continuation) {
            super(2, (Continuation) continuation);
            this.callback = callback;
            this.host = host;
            this.submitSuccess = new Ref.BooleanRef();
            this.context = context;
            this.payInfo = payInfo;
            this.goodsId = goodsId;
            this.isBcc = isBcc;
            this.targetId = targetId;
            this.bind = bind;
        }
        @Override
        public final Object invokeSuspend(final Object result) {
            final Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (retry) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    try {
                        final Dispatchers dispatchers = Dispatchers.INSTANCE;
                        final CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        final ActionHandler$1$1 type = new ActionHandler$1$1(host, callback, host.orderNo, null);
                        this.retry = 1;
                        final Object withContext = BuildersKt.withContext(dispatcher, type, (Continuation)this);
                        if (withContext == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                        // When withContext returns without suspending, the method calls itself
                        // with the value. Since retry is already 1, that call enters case 1.
                        return invokeSuspend(withContext);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        // break leaves the switch, so a failure in case 0 returns Unit and never
                        // reaches case 1.
                        break;
                    }
                }
                case 1: {
                    try {
                        ResultKt.throwOnFailure(result);
                        final VipInfo result2 = (VipInfo)((result instanceof VipInfo) ? result : null);
                        if (result2 != null && result2.status() == 1) {
                            // handleOrderResult runs first, so vipPending and the callback's
                            // success are settled before applyRetry tracks and runs onDone. The
                            // flag was just set, so applyRetry always follows when status is 1.
                            this.submitSuccess.element = true;
                            host.handleOrderResult(result2, callback);
                            if (this.submitSuccess.element) {
                                host.applyRetry(result2.status(), result2.expireTime());
                            }
                            ActionHandler.access$setPendingState(host, 0);
                        }
                    }
                    catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                    break;
                }
                default: {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
            }
            return Unit.INSTANCE;
        }
        
        public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new GooglePayExecutor(context, callback, host, payInfo, goodsId,
                    isBcc, targetId, bind, (Continuation) completion);
        }
        
        public final Object invoke(final CoroutineScope p1, final Continuation<? super Unit> p2) {
            return ((GooglePayExecutor) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * Coroutine for finishFlowInternal. The context is kept only so create can copy it, and the IO
     * block receives only the host.
     */
    private static final class GooglePayReporter extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        private final ActionHandler host;
        private final Context context;
        private int retry;
        GooglePayReporter(final Context context, final ActionHandler host, final Continuation<? super GooglePayReporter> continuation) {
            super(2, (Continuation) continuation);
            this.context = context;
            this.host = host;
        }
        
        @Override
        public final Object invokeSuspend(final Object result) {
            final Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (retry) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    try {
                        final Dispatchers dispatchers = Dispatchers.INSTANCE;
                        final CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        final ActionHandler$4$1 type = new ActionHandler$4$1(host, null);
                        this.retry = 1;
                        final Object withContext = BuildersKt.withContext(dispatcher, type, (Continuation)this);
                        if (withContext == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                        return invokeSuspend(withContext);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        break;
                    }
                }
                case 1: {
                    try {
                        ResultKt.throwOnFailure(result);
                        final VipInfo result2 = (VipInfo)((result instanceof VipInfo) ? result : null);
                        // Status 1 repeats the invoker's steps: pendingState is set to 1, the
                        // logged-out finish runs when a callback exists, applyRetry runs,
                        // pendingState goes back to 0, and onDone runs when mode is not 2.
                        if (result2 != null && result2.status() == 1) {
                            ActionHandler.access$setPendingState(host, result2.status());
                            if (!UserInfo.INSTANCE.isLoggedIn() && FeatureFlags.getMode() != 2 ) {
                                if (host.getCallback() != null) {
                                    host.finishFlowInternal();
                                }
                            }
                            host.applyRetry(result2.status(), result2.expireTime());
                            ActionHandler.access$setPendingState(host, 0);
                            if (FeatureFlags.getMode() != 2) {
                                if (host.onDone != null) {
                                    host.onDone.invoke();
                                }
                            }
                        }
                    }
                    catch (Exception ex2) {
                        ex2.printStackTrace();
                    }
                    break;
                }
                default: {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
            }
            return Unit.INSTANCE;
        }
        
        public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new GooglePayReporter(context, host, (Continuation)completion);
        }
        
        public final Object invoke(final CoroutineScope p1, final Continuation<? super Unit> p2) {
            return ((GooglePayReporter) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * An inner class, so host is the enclosing ActionHandler. It shares the submitSuccess
     * reference that processOrder returns from.
     */
    private final class CallbackDispatcher extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
        final Ref.BooleanRef submitSuccess;
        final IAPCommonApi.IAPCallback callback;
        private final ActionHandler host;
        private int retry;
        CallbackDispatcher(final Ref.BooleanRef submitSuccess, final IAPCommonApi.IAPCallback callback, final Continuation<? super CallbackDispatcher> continuation) {
            super(2, (Continuation) continuation);
            this.submitSuccess = submitSuccess;
            this.callback = callback;
            this.host = ActionHandler.this;
        }
        @Override
        public final Object invokeSuspend(Object result) {
            final Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            switch (retry) {
                case 0: {
                    ResultKt.throwOnFailure(result);
                    try {
                        final Dispatchers dispatchers = Dispatchers.INSTANCE;
                        final CoroutineDispatcher dispatcher = Dispatchers.getIO();
                        final ActionHandler$5$1 type = new ActionHandler$5$1(null);
                        this.retry = 1;
                        // When withContext returns at once, the value stays in result and break
                        // leads to the apply block. When it suspends, the value arrives through
                        // case 1 instead.
                        result = BuildersKt.withContext(dispatcher, type, (Continuation)this);
                        if (result == coroutine_suspended) {
                            return coroutine_suspended;
                        }
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        return Unit.INSTANCE;
                    }
                    break;
                }
                case 1: {
                    try {
                        ResultKt.throwOnFailure(result);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                        return Unit.INSTANCE;
                    }
                    break;
                }
                default: {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }
            }
            try {
                // The cast is direct, so a non-null value that is not a VipInfo throws
                // ClassCastException, which the catch below prints.
                final VipInfo result2 = (VipInfo) result;
                if (result2 != null && result2.status() == 1) {
                    // The flag is set before handleOrderResult, so applyRetry always follows when
                    // status is 1, just as in the executor.
                    this.submitSuccess.element = true;
                    host.handleOrderResult(result2, callback);
                    if (this.submitSuccess.element) {
                        host.applyRetry(result2.status(), result2.expireTime());
                    }
                    ActionHandler.access$setPendingState(host, 0);
                    return Unit.INSTANCE;
                }
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
            return Unit.INSTANCE;
        }
        
        public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new CallbackDispatcher(submitSuccess, callback, (Continuation)completion);
        }
        
        public final Object invoke(final CoroutineScope p1, final Continuation<? super Unit> p2) {
            return ((CallbackDispatcher) (Object) this.create(p1, p2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    /**
     * The stored holder receives an order id through onResult.
     */
    public interface ViewModelHolderCallback {
        void onResult(String orderId);
    }
}
