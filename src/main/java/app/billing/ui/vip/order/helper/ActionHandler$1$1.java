/*
 * Coroutine body that buys the goods item orderNo through IAPCommonApi.purchase with the given
 * callback, and returns the status it gets back as a VipInfo.
 */
package app.billing.ui.vip.order.helper;

import com.chaos.plugin.iap.api.IAPCommonApi;

import app.common.lib.data.model.VipInfo;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Buys goods {@code orderNo} through the billing plug-in and answers the VIP state it reports.
 */
public final class ActionHandler$1$1 implements Function2<CoroutineScope, Continuation<? super VipInfo>, Object> {
    public final ActionHandler host;
    public final IAPCommonApi.IAPCallback callback;
    public final String orderNo;

    public ActionHandler$1$1(ActionHandler host, IAPCommonApi.IAPCallback callback, String orderNo, Continuation<?> continuation) {
        this.host = host;
        this.callback = callback;
        this.orderNo = orderNo;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super VipInfo> continuation) {
        // The purchase return value becomes the first VipInfo value; the second is always 0L.
        return new VipInfo(IAPCommonApi.purchase(orderNo, callback), 0L);
    }
}
