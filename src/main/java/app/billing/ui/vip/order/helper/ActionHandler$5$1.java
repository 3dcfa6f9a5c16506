/*
 * Coroutine body that reads the current status from PurchaseStatusHelper and returns it as a
 * VipInfo whose second value is always 0L.
 */
package app.billing.ui.vip.order.helper;

import app.common.lib.data.model.VipInfo;

import core.vip.internal.PurchaseStatusHelper;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Asks the billing plug-in for the VIP state.
 */
public final class ActionHandler$5$1 implements Function2<CoroutineScope, Continuation<? super VipInfo>, Object> {
    public ActionHandler$5$1(Continuation<?> continuation) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super VipInfo> continuation) {
        return new VipInfo(PurchaseStatusHelper.getStatus(), 0L);
    }
}
