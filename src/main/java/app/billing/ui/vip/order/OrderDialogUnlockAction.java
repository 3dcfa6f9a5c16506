/*
 * Completes a paid order by setting the shared paid flag, saving a true value under the dialog's
 * order id, and then calling OrderDialog.finishOrder. A close callback that shares the flag will
 * then take its paid path.
 */
package app.billing.ui.vip.order;

import com.filter.camera.common.pref.CommonSharedPrefs;

import common.core.base.util.StringDecoder;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;
import lib.core.app.AppContextHolder;

public final class OrderDialogUnlockAction extends Lambda implements Function0 {
    public final BooleanRef $paid;
    public final OrderDialog $dialog;

    @Override
    public Object invoke() {
        unlock();
        return Unit.INSTANCE;
    }

    public OrderDialogUnlockAction(BooleanRef paid, OrderDialog orderDialog) {
        super(0);
        this.$paid = paid;
        this.$dialog = orderDialog;
    }

    // Marks the order as paid, stores the flag for this order id and finishes the order.
    public final void unlock() {
        // Set first, so a close action that shares this holder sees the order as paid even if a
        // later step throws.
        this.$paid.element = true;
        // Uses the application context, so the write does not depend on the dialog still being
        // attached.
        CommonSharedPrefs.putBoolean(StringDecoder.decode(""), AppContextHolder.getContext(), this.$dialog.getOrderId(), true);
        // Called last, after the flag and the stored value are both in place.
        OrderDialog.finishOrder(this.$dialog);
    }
}
