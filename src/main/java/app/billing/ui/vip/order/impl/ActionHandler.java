package app.billing.ui.vip.order.impl;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;

import app.billing.ui.vip.order.purchase.PurchaseLogger;
import app.common.core.presenter.share.Holder;
import app.common.lib.vip.mvp.IActionHandler;
import app.common.lib.vip.mvp.base.BasePage;

/**
 * Order presenter for server orders: the server makes the order, then the pay SDK or the in-app
 * purchase screen pays it ({@link ActionHandler$1}).
 */
public final class ActionHandler extends BasePage implements IActionHandler, PurchaseLogger {
    private Object result;
    private String token = "";
    public int attempts;

    public static void start(ActionHandler handler, int attempts) {
        handler.attempts = attempts;
    }

    public static void clearCache(ActionHandler handler, Object unused) {
        handler.token = "";
    }

    /** The view of this presenter (the order dialog). */
    public final void setResult(Object result) {
        this.result = result;
    }

    public final Object getResult() {
        return result;
    }

    public final String getToken() {
        return token;
    }

    @Override
    public String getPrompt() {
        return token;
    }

    @Override
    public Holder getHolder() {
        return result instanceof Holder ? (Holder) result : null;
    }

    public final void openOrder(Context context, int type, String productId, boolean orderRequired, String orderId,
            boolean useDualSku, IAPCommonApi.IAPCallback callback) {
        launch(new ActionHandler$1(context, callback, this, type, productId, orderRequired, orderId, useDualSku, null));
    }
}
