/*
 * Coroutine body that builds a VipOrder from the product id, the order id and the type, with zeros
 * and empty strings for the rest. It submits the order through VipRepository and returns the
 * server's order text for payment.
 */
package app.billing.ui.vip.order.impl;

import com.filter.camera.lite.utils.VipOrder;

import app.settings.OrderResult;
import app.settings.VipRepository;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Submits the order to the VIP server and answers the order payload for payment ("" when the server
 * made none).
 */
public final class ActionHandler$1$1_ implements Function2<CoroutineScope, Continuation<? super String>, Object> {
    public final String productId;
    public final int type;
    public final boolean orderRequired;
    public final String orderId;

    public ActionHandler$1$1_(String productId, int type, boolean orderRequired, String orderId, Continuation<?> continuation) {
        this.productId = productId;
        this.type = type;
        this.orderRequired = orderRequired;
        this.orderId = orderId;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super String> continuation) {
        VipOrder product = new VipOrder(productId, orderId, type, 0L, 0L, 0L, "", "", "");
        // The type goes into the order and also as its decimal string, so 43 is sent as "43".
        OrderResult result = VipRepository.INSTANCE.submitOrder(product, "", String.valueOf(type), "", 0, "");
        // A null result and a failed one both give "", so a caller cannot tell them apart by this
        // value.
        return result == null || !result.isSuccess() ? "" : result.getText();
    }
}
