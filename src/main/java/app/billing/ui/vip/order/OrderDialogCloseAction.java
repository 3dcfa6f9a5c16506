/*
 * Runs as a no-argument callback that picks one of two close paths for an order dialog. The choice
 * depends on a shared paid flag, and OrderDialogUnlockAction sets that same kind of holder to
 * true. Whichever callback runs first therefore decides the outcome: unlock then close takes the
 * paid path, and close alone takes the unpaid path.
 */
package app.billing.ui.vip.order;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.photo.edit.free.vip.VipBuyActivity;

import app.ads.gate.AdGateManager;
import common.core.base.util.StringDecoder;
import app.message.ui.base.MessageHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Lambda;

public final class OrderDialogCloseAction extends Lambda implements Function0 {
    /**
     * A mutable holder that can be shared with other callbacks, so its value is read when close
     * runs, not when this object is built.
     */
    public final BooleanRef $paid;
    public final OrderDialog $dialog;

    public static final void showNotice() {
        MessageHelper.show(StringDecoder.decode(""));
    }

    @Override
    public Object invoke() {
        close();
        return Unit.INSTANCE;
    }

    public OrderDialogCloseAction(BooleanRef paid, OrderDialog orderDialog) {
        // Arity zero matches Function0.
        super(0);
        this.$paid = paid;
        this.$dialog = orderDialog;
    }

    // Not paid: show a notice and reload ads. Paid: post the event, run the callback and close the VIP screen.
    public final void close() {
        if (!this.$paid.element) {
            View view = this.$dialog.getView();
            if (view != null) {
                // Posting queues the notice on the view's message loop instead of showing it
                // inline; the notice is skipped when the dialog has no view.
                view.post(OrderDialogCloseAction::showNotice);
            }
            // The reload runs even when the view was null.
            AdGateManager.INSTANCE.reload();
            return;
        }
        // The event is posted before the callback and the finish, so it goes out even if a later
        // step throws.
        app.common.lib.data.model.ItemCatalog.post(new app.common.lib.data.model.ItemCatalog.Event<>(6));
        // Any exception from the callback or the finish is swallowed here, so this path never
        // throws to the caller.
        try {
            Function0<Unit> someFunction = this.$dialog.getSomeFunction();
            if (someFunction != null) {
                someFunction.invoke();
            }
            // Only a VipBuyActivity host is finished; any other host stays open.
            if (this.$dialog.getActivity() instanceof VipBuyActivity) {
                FragmentActivity activity = this.$dialog.getActivity();
                if (activity != null) {
                    ((VipBuyActivity) activity).finish();
                } else {
                    // The instanceof check already ruled out null, so this runs only if a second
                    // getActivity call returns null, and the catch below swallows it.
                    throw new NullPointerException(StringDecoder.decode(""));
                }
            }
        } catch (Exception unused) {
        }
    }
}
