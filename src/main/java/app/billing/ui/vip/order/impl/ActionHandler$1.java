/*
 * Runs one purchase attempt as a coroutine body driven by the label state, first on the caller's
 * context, then again after the IO work resumes it. It checks the network and calls
 * ActionHandler.start, then runs ActionHandler$1$1_ on the IO dispatcher to get a string from the
 * product id, type, order flag and order id. An empty result, a thrown exception or a missing
 * Activity ends in a toast, a failure sent to the optional callback and dismissal of the
 * OrderDialog held as the handler's result. Otherwise it records a tracking event and hands the
 * string either to IAPActivity (type 43) or to BasePage.enabled with success and failure handlers.
 */
package app.billing.ui.vip.order.impl;

import android.app.Activity;
import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.telsalix.cameraorpcts.R;

import java.util.ArrayList;

import app.billing.pay.BasePage;
import app.billing.ui.vip.order.OrderDialog;
import app.billing.ui.vip.order.purchase.PurchaseFailureHandler;
import app.billing.ui.vip.order.purchase.PurchaseFailureListener;
import app.billing.vip.IAPActivity;
import app.billing.vip.OrderParams;
import app.common.ui.core.StringDecoder;
import app.common.ui.core.exception.ErrorHandler;
import app.common.core.util.track.Options;
import app.settings.VipRepository;
import lib.core.app.network.NetworkUtils;
import common.core.base.ui.ToastHelper;
import lib.core.app.AppContextHolder;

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
 * Each $-prefixed field is a value passed in for one run; this$0 is the ActionHandler whose result
 * dialog and token the body reads.
 */
public final class ActionHandler$1 extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context $context;
    public final IAPCommonApi.IAPCallback $callback;
    public final String $orderId;
    public final boolean $orderRequired;
    public final String $productId;
    public final int $type;
    public final boolean $useDualSku;
    public final ActionHandler this$0;
    /**
     * Resume point: 0 before the IO call, 1 after withContext hands back its result; any other
     * value is rejected.
     */
    public int label;

    /**
     * The arity 2 passed to super matches the (scope, continuation) shape of invoke.
     */
    public ActionHandler$1(Context context, IAPCommonApi.IAPCallback iAPCallback, ActionHandler actionHandler, int i, String str, boolean z, String str2, boolean z2, Continuation<? super ActionHandler$1> continuation) {
        super(2, (Continuation) continuation);
        this.$context = context;
        this.$callback = iAPCallback;
        this.this$0 = actionHandler;
        this.$type = i;
        this.$productId = str;
        this.$orderRequired = z;
        this.$orderId = str2;
        this.$useDualSku = z2;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh copy with the same values, so every invoke starts at label 0 and never
        // shares state with an earlier run.
        return (Continuation) new ActionHandler$1(this.$context, this.$callback, this.this$0, this.$type, this.$productId, this.$orderRequired, this.$orderId, this.$useDualSku, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((ActionHandler$1) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Compared against withContext's return value to tell a real suspension from a result that
        // came back at once.
        Object coroutine_suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // On either valid label, a failed result from the previous step is rethrown here so the
        // catch blocks below handle it.
        if (this.label == 0) {
            ResultKt.throwOnFailure(obj);
        } else if (this.label != 1) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        try {
            // ErrorHandler comes from Kotlin code, which declares no checked exceptions
            if (false) {
                throw (ErrorHandler) null;
            }
            switch (this.label) {
                case 0:
                    // Stops before any order work when offline; the callback may be null, so each
                    // failure report checks it first.
                    if (!NetworkUtils.isNetworkAvailable(this.$context)) {
                        ToastHelper.show(this.$context, AppContextHolder.getContext().getString(R.string.ary));
                        IAPCommonApi.IAPCallback iAPCallback = this.$callback;
                        if (iAPCallback != null) {
                            iAPCallback.onResult(IAPResult.fail(this.$context.getString(R.string.ary)));
                        }
                        return Unit.INSTANCE;
                    }
                    // Runs on the calling context before switching to IO, so whatever it shows or
                    // updates happens before the background call begins.
                    ActionHandler.start(this.this$0, 0);
                    CoroutineDispatcher io2 = Dispatchers.getIO();
                    ActionHandler$1$1_ block = new ActionHandler$1$1_(this.$productId, this.$type, this.$orderRequired, this.$orderId, null);
                    // Set before withContext so that a suspended call resumes into the default
                    // branch instead of starting again.
                    this.label = 1;
                    obj = BuildersKt.withContext(io2, block, this);
                    // Returning the marker gives control back to the coroutine machinery; the body
                    // runs again later with the IO result in obj.
                    if (obj == coroutine_suspended) {
                        return coroutine_suspended;
                    }
                    break;
                default:
                    // Resumed path: the IO result arrives in obj, and a failure is thrown on into
                    // the catch blocks.
                    ResultKt.throwOnFailure(obj);
                    break;
            }
            String str = (String) obj;
            boolean z = true;
            // Null and empty both count as no result: for "" z stays true, while for "abc" the
            // length is 3, so z becomes false and the purchase goes on.
            if (str != null && str.length() != 0) {
                z = false;
            }
            if (z) {
                ToastHelper.show(this.$context, AppContextHolder.getContext().getString(R.string.ary));
                IAPCommonApi.IAPCallback iAPCallback2 = this.$callback;
                if (iAPCallback2 != null) {
                    iAPCallback2.onResult(IAPResult.fail(this.$context.getString(R.string.ary)));
                }
                // Only closes the dialog if the handler's current result really is an OrderDialog;
                // any other value is left alone.
                ActionHandler actionHandler = this.this$0;
                Object result = actionHandler.getResult();
                OrderDialog orderDialog = result instanceof OrderDialog ? (OrderDialog) result : null;
                if (orderDialog != null) {
                    orderDialog.dismiss();
                }
                String token = this.this$0.getToken();
                Options.create(StringDecoder.decode(""), token, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, 65528, null);
                return Unit.INSTANCE;
            }
            String token2 = this.this$0.getToken();
            // The same tracking call as in the failure branch, both times with the handler's
            // token, made before the purchase screen opens.
            Options.create(StringDecoder.decode(""), token2, StringDecoder.decode(""), null, null, null, null, null, null, null, null, null, null, null, null, null, 65528, null);
            // Type 43 goes through IAPActivity with the returned string as the fourth OrderParams
            // argument; every other type uses BasePage.enabled.
            if (this.$type == 43) {
                IAPActivity.INSTANCE.start(this.$context, new OrderParams("", "", "", str, null, null, null, null, null, null), new PurchaseFailureListener(this.$callback, this.$context, this.this$0));
            } else {
                Context activity = this.$context;
                // BasePage.enabled.start needs an Activity, so a plain Context is turned into null
                // here and handled below.
                if (!(activity instanceof Activity)) {
                    activity = null;
                }
                Activity activity2 = (Activity) activity;
                if (activity2 != null) {
                    // The three listeners get the handler, product id and callback, so success and
                    // failure reports after this point come from them and not from this body.
                    BasePage.enabled.start(activity2, str,
                            new ActionHandler$1$2_(this.$context, this.$useDualSku, this.$productId, this.this$0, this.$callback),
                            new ActionHandler$1$1(this.this$0, this.$productId, this.$callback),
                            new PurchaseFailureHandler(this.this$0, this.$productId, this.$callback, this.$context));
                } else {
                    // Without an Activity no purchase screen can open, so this branch cleans up
                    // and reports failure at once.
                    Object result2 = this.this$0.getResult();
                    OrderDialog orderDialog2 = result2 instanceof OrderDialog ? (OrderDialog) result2 : null;
                    if (orderDialog2 != null) {
                        orderDialog2.dismiss();
                    }
                    IAPCommonApi.IAPCallback iAPCallback3 = this.$callback;
                    if (iAPCallback3 != null) {
                        iAPCallback3.onResult(IAPResult.fail(StringDecoder.decode("")));
                    }
                    return Unit.INSTANCE;
                }
            }
            return Unit.INSTANCE;
        } catch (ErrorHandler e) {
            // Each code picks only the toast text; all three cases then go on to the same callback
            // and dismissal steps.
            if (e.getCode() == 10035) {
                ToastHelper.show(this.$context, AppContextHolder.getContext().getString(R.string.as0));
                // For 10035 the cached state is cleared and the goods groups set to an empty list
                // before the dialog is asked to show its retry state.
                ActionHandler.clearCache(this.this$0, null);
                VipRepository.INSTANCE.setGoodsGroups(new ArrayList());
                ActionHandler actionHandler3 = this.this$0;
                Object result2 = actionHandler3.getResult();
                OrderDialog orderDialog3 = result2 instanceof OrderDialog ? (OrderDialog) result2 : null;
                if (orderDialog3 != null) {
                    orderDialog3.showRetry();
                }
            } else if (e.getCode() == 10031) {
                ToastHelper.show(this.$context, AppContextHolder.getContext().getString(R.string.arz));
            } else {
                ToastHelper.show(this.$context, AppContextHolder.getContext().getString(R.string.ary));
            }
            // Shared ending for every ErrorHandler code: the callback gets the same failure
            // message, and the dialog is then dismissed, even after showRetry.
            IAPCommonApi.IAPCallback iAPCallback3 = this.$callback;
            if (iAPCallback3 != null) {
                iAPCallback3.onResult(IAPResult.fail(this.$context.getString(R.string.ary)));
            }
            ActionHandler actionHandler5 = this.this$0;
            Object result3 = actionHandler5.getResult();
            OrderDialog orderDialog4 = result3 instanceof OrderDialog ? (OrderDialog) result3 : null;
            if (orderDialog4 != null) {
                orderDialog4.dismiss();
            }
            return Unit.INSTANCE;
        } catch (Exception unused) {
            ToastHelper.show(this.$context, AppContextHolder.getContext().getString(R.string.ary));
            IAPCommonApi.IAPCallback iAPCallback4 = this.$callback;
            if (iAPCallback4 != null) {
                iAPCallback4.onResult(IAPResult.fail(this.$context.getString(R.string.ary)));
            }
            ActionHandler actionHandler7 = this.this$0;
            Object result4 = actionHandler7.getResult();
            OrderDialog orderDialog5 = result4 instanceof OrderDialog ? (OrderDialog) result4 : null;
            if (orderDialog5 != null) {
                orderDialog5.dismiss();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
    }
}
