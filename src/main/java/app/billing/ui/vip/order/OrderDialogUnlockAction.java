package app.billing.ui.vip.order;

import com.filter.camera.common.pref.CommonSharedPrefs;

import app.common.base.util.StringDecoder;
import core.Routes;
import core.lang.functions.Function;
import core.lang.internal.BooleanRef;
import core.lang.internal.Lambda;
import platform.context.base.AppContextHolder;

public final class OrderDialogUnlockAction extends Lambda implements Function {
    public final BooleanRef $paid;
    public final OrderDialog $dialog;

    @Override
    public Object invoke() {
        unlock();
        return Routes.UNIT;
    }

    public OrderDialogUnlockAction(BooleanRef paid, OrderDialog orderDialog) {
        super(0);
        this.$paid = paid;
        this.$dialog = orderDialog;
    }

    // Marks the order as paid, stores the flag for this order id and finishes the order.
    public final void unlock() {
        this.$paid.paid = true;
        CommonSharedPrefs.setBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), this.$dialog.getOrderId(), true);
        OrderDialog.finishOrder(this.$dialog);
    }
}
