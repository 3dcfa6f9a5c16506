package app.billing.ui.vip.order;

import android.content.Context;

import core.vip.internal.PurchaseStatusHelper;

/**
 * Whether the user may buy a goods item that is bound to another one: only once the billing plug-in
 * reports the bound purchase as paid.
 */
public final class GoodsChecker {
    public static final GoodsChecker INSTANCE = new GoodsChecker();

    private GoodsChecker() {
    }

    public final boolean check(Context context, String goodsId) {
        return PurchaseStatusHelper.getStatus() == 1;
    }
}
