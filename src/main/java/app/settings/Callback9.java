/*
 * Turns a raw reply into an OrderResult through VipRepository's order parser on the shared
 * INSTANCE. It keeps no state, so TAG is reused.
 */
package app.settings;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Reply parser of {@link VipRepository#submitOrder}.
 */
public final class Callback9 extends Lambda<OrderResult> implements Function1<Object, OrderResult> {
    public Callback9() { super(1); }

    @Override
    public final OrderResult invoke(Object json) {
        return VipRepository.accessParseOrderInfo(VipRepository.INSTANCE, json);
    }

    public static final Callback9 TAG = new Callback9();
}
