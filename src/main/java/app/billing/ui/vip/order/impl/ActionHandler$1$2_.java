/*
 * Function run on the pay SDK's success: it hands the callback a successful result for the
 * product, then hides the order dialog if the presenter's view is one.
 */
package app.billing.ui.vip.order.impl;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;

import java.util.Collections;

import app.billing.ui.vip.order.OrderDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The pay SDK's success: the order is paid and the dialog closes.
 */
public final class ActionHandler$1$2_ implements Function0<Unit> {
    public final Context context;
    public final boolean useDualSku;
    public final String productId;
    public final ActionHandler handler;
    public final IAPCommonApi.IAPCallback callback;

    public ActionHandler$1$2_(Context context, boolean useDualSku, String productId, ActionHandler handler,
            IAPCommonApi.IAPCallback callback) {
        this.context = context;
        this.useDualSku = useDualSku;
        this.productId = productId;
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        if (callback != null) {
            // The result maps the one product id to 1; for a product id "p1" the map is {"p1": 1}.
            // A null callback skips the report, and the dialog still closes.
            callback.onResult(IAPResult.success(Collections.singletonMap(productId, (Object) 1)));
        }
        // This is the same type check as on the cancel path: a view of any other type stays open.
        if (handler.getResult() instanceof OrderDialog) {
            ((OrderDialog) handler.getResult()).hide();
        }
        return Unit.INSTANCE;
    }
}
