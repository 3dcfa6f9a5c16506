/*
 * Turns a raw reply into an ApiResult of VipOrder by handing it to VipRepository's order-list
 * parser on the shared INSTANCE. It keeps no state, so TAG is reused.
 */
package app.settings;

import com.filter.camera.lite.utils.VipOrder;

import app.core.common.base.net.ApiResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reply parser of {@link VipRepository#requestOrders(int, int)}.
 */
public final class Callback4 extends Lambda<ApiResult<VipOrder>> implements Function1<Object, ApiResult<VipOrder>> {
    public Callback4() { super(1); }

    @Override
    public final ApiResult<VipOrder> invoke(Object json) {
        return VipRepository.accessParseOrderList(VipRepository.INSTANCE, json);
    }

    public static final Callback4 TAG = new Callback4();
}
