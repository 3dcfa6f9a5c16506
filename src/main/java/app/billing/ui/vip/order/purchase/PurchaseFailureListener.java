/*
 * Receives the outcome of a pay action through ActionCallback and passes it on as an IAP failure.
 * onError shows a toast and sends the same formatted text to the callback. onCancel sends a
 * failure with a decoded constant message and shows no toast. Both paths hide, rather than
 * dismiss, the logger's holder when it is an OrderDialog. The callback may be null, in which case
 * only the toast and the hiding happen.
 */
package app.billing.ui.vip.order.purchase;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.telsalix.cameraorpcts.R;

import java.util.Arrays;

import app.billing.pay.ActionCallback;
import app.billing.ui.vip.order.OrderDialog;
import app.common.core.presenter.share.Holder;
import common.core.base.ui.ToastHelper;
import common.core.base.util.StringDecoder;

import lib.core.app.AppContextHolder;

public final class PurchaseFailureListener implements ActionCallback {
    public final PurchaseLogger $this_logger;
    public final IAPCommonApi.IAPCallback $it;
    public final Context $context;

    public PurchaseFailureListener(IAPCommonApi.IAPCallback iAPCallback, Context context, PurchaseLogger purchaseLogger) {
        this.$it = iAPCallback;
        this.$context = context;
        this.$this_logger = purchaseLogger;
    }

    @Override
    public void onError() {
        Context context = AppContextHolder.getContext();
        String str = AppContextHolder.getContext().getString(R.string.ajc);
        // Fills the single format placeholder in one localized string with a second localized
        // string; copyOf of a one-element array just yields the varargs array.
        String format = String.format(str, Arrays.copyOf(new Object[]{AppContextHolder.getContext().getString(R.string.atp)}, 1));
        
        ToastHelper.show(context, format);

        IAPCommonApi.IAPCallback iAPCallback = $it;
        if (iAPCallback != null) {
            
            // Passes the caller the same text the user saw in the toast.
            iAPCallback.onResult(IAPResult.fail(format));
        }
        Holder holder_ = $this_logger.getHolder();
        // Any other holder type, or null, is ignored instead of failing the cast.
        if (!(holder_ instanceof OrderDialog)) {
            holder_ = null;
        }
        OrderDialog actionHandler_ = (OrderDialog) holder_;
        if (actionHandler_ != null) {
            // hide leaves the dialog in place, whereas PurchaseFailureHandler calls dismiss.
            actionHandler_.hide();
        }
    }

    @Override
    public void onCancel() {
        IAPCommonApi.IAPCallback iAPCallback = $it;
        if (iAPCallback != null) {
            // A cancel is still reported as a failure, only with a different message.
            String str = StringDecoder.decode("");
            IAPResult iAPResultFail = IAPResult.fail(str);
            iAPCallback.onResult(iAPResultFail);
        }
        Holder holder_ = $this_logger.getHolder();
        if (!(holder_ instanceof OrderDialog)) {
            holder_ = null;
        }
        OrderDialog actionHandler_ = (OrderDialog) holder_;
        if (actionHandler_ != null) {
            actionHandler_.hide();
        }
    }
}
