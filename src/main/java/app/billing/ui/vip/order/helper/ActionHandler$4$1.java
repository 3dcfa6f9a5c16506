package app.billing.ui.vip.order.helper;

import app.common.lib.data.model.VipInfo;

import core.vip.internal.PurchaseStatusHelper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Asks the billing plug-in for the VIP state once the purchase poll of {@code host} ends.
 */
public final class ActionHandler$4$1 implements Function2<CoroutineScope, Continuation<? super VipInfo>, Object> {
    public final ActionHandler host;

    public ActionHandler$4$1(ActionHandler host, Continuation<?> continuation) {
        this.host = host;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super VipInfo> continuation) {
        return new VipInfo(PurchaseStatusHelper.getStatus(), 0L);
    }
}
