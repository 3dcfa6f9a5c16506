/*
 * newInstance puts the order id into the fragment arguments and keeps the success callback in a
 * field. onCreateView needs a VipBuyActivity host: it registers the dialog as the view of that
 * activity's orders presenter and sets the purchase screen's guide. It then wires the store, pay
 * SDK, in-app purchase, retry and reward-ad buttons. Every payment button first passes the
 * agreement gate. Results reach onResult, which reports them to the VIP server in the background
 * and runs the callback on success.
 */
package app.billing.ui.vip.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.photo.edit.free.vip.VipBuyActivity;
import com.telsalix.cameraorpcts.R;

import app.ads.gate.AdGateManager;
import app.billing.vip.IAPActivity;
import app.common.core.presenter.share.Holder;
import app.settings.VipRepository;
import bolts.Task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * The order dialog of one goods item: pay through the store, the pay SDK or the in-app purchase
 * screen (each behind the agreement gate), or unlock the order by a rewarded ad.
 */
public final class OrderDialog extends DialogFragment implements Holder {
    public static final String ARG_ORDER_ID = "order_id";
    public static final String EVENT_PAY = "pay";

    /**
     * Kept only in this field, not in the arguments, so a dialog that the system recreates has a
     * null callback.
     */
    private Function0<Unit> someFunction;
    private int lastType;

    public static OrderDialog newInstance(String orderId, Function0<Unit> onSuccess) {
        OrderDialog dialog = new OrderDialog();
        Bundle args = new Bundle();
        args.putString(ARG_ORDER_ID, orderId);
        dialog.setArguments(args);
        dialog.someFunction = onSuccess;
        return dialog;
    }

    /** The reward ad unlocked the order. */
    public static void finishOrder(OrderDialog dialog) {
        dialog.dismissAllowingStateLoss();
    }

    public final String getOrderId() {
        // Gives "" when the argument is missing; requireArguments() throws if the dialog has no
        // arguments at all.
        return requireArguments().getString(ARG_ORDER_ID, "");
    }

    public final Function0<Unit> getSomeFunction() {
        return someFunction;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_order, container, false);
        FragmentActivity activity = requireActivity();
        // The cast throws ClassCastException if the dialog is shown over any other activity.
        VipBuyActivity page = (VipBuyActivity) activity;
        // The presenter closes this dialog through getResult() after a pay SDK success or cancel.
        page.orders.setResult(this);
        IAPActivity.INSTANCE.setGuide(new OrderDialogMessageHandler(activity));
        ((TextView) view.findViewById(R.id.order_title)).setText(getOrderId());
        view.findViewById(R.id.order_pay).setOnClickListener(v -> {
            // The store path goes through the activity's vip presenter with type 0 and reports
            // through storeCallback rather than pay().
            if (new OrderDialogGateCheck(activity).check()) {
                page.vip.openOrder(activity, 0, getOrderId(), storeCallback(activity));
            }
        });
        view.findViewById(R.id.order_pay_sdk).setOnClickListener(v -> pay(0));
        view.findViewById(R.id.order_pay_iap).setOnClickListener(v -> pay(43));
        // lastType starts at 0, so a retry before any pay() call uses the pay SDK path.
        view.findViewById(R.id.order_retry).setOnClickListener(v -> pay(lastType));
        view.findViewById(R.id.order_unlock).setOnClickListener(v -> {
            Ref.BooleanRef paid = new Ref.BooleanRef();
            AdGateManager.INSTANCE.showRewardAd(activity, new OrderDialogUnlockAction(paid, this),
                    new OrderDialogCloseAction(paid, this));
        });
        return view;
    }

    /** Pays a server order of the given type (43: in-app purchase screen, else the pay SDK). */
    private void pay(int type) {
        FragmentActivity activity = requireActivity();
        if (!new OrderDialogGateCheck(activity).check()) {
            return;
        }
        // Recorded only after the gate passes, so retry repeats the last order that actually
        // started.
        lastType = type;
        ((VipBuyActivity) activity).orders.openOrder(activity, type, getOrderId(), true, getOrderId(), false,
                this::onResult);
    }

    private IAPCommonApi.IAPCallback storeCallback(FragmentActivity activity) {
        // The store callback may arrive off the UI thread; the message and the success callback
        // run on the UI thread.
        return result -> activity.runOnUiThread(() -> {
            if (!result.success) {
                new OrderDialogMessageAction(activity).invoke();
            }
            onResult(result);
        });
    }

    /** Reports the outcome of the order to the VIP server, and hands a success on. */
    private void onResult(IAPResult result) {
        String orderId = getOrderId();
        // The order id is read on this thread, and the background task gets only the string;
        // failures are reported as well as successes.
        Task.callInBackground(() -> VipRepository.INSTANCE.reportEvent(EVENT_PAY, orderId, result.success, "", 0));
        // The callback runs only on success and only if newInstance set one.
        if (result.success && someFunction != null) {
            someFunction.invoke();
        }
    }

    public final void showRetry() {
        View view = getView();
        // getView() is null before the view exists or after it is destroyed, and then nothing
        // happens.
        if (view != null) {
            view.findViewById(R.id.order_retry).setVisibility(View.VISIBLE);
        }
    }

    public final void hide() {
        dismissAllowingStateLoss();
    }
}
