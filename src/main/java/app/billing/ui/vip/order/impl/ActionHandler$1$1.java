/*
 * Function run on the pay SDK's cancel: it hands the callback a failed result with an empty
 * message, then hides the order dialog if the presenter's view is one.
 */
package app.billing.ui.vip.order.impl;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import app.billing.ui.vip.order.OrderDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The pay SDK's cancel: the order fails with no message and the dialog closes.
 */
public final class ActionHandler$1$1 implements Function0<Unit> {
    public final ActionHandler handler;
    public final String productId;
    public final IAPCommonApi.IAPCallback callback;

    public ActionHandler$1$1(ActionHandler handler, String productId, IAPCommonApi.IAPCallback callback) {
        this.handler = handler;
        this.productId = productId;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        // The callback may be null; the dialog still closes.
        if (callback != null) {
            callback.onResult(IAPResult.fail(""));
        }
        // The view is what OrderDialog passed to setResult; a view of any other type stays open.
        if (handler.getResult() instanceof OrderDialog) {
            ((OrderDialog) handler.getResult()).hide();
        }
        return Unit.INSTANCE;
    }
}
