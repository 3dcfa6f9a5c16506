/*
 * Reports a failed purchase when it is run as a no-argument function. It sends a tracking record
 * built from the logger's prompt and the total time. It then tells the optional IAP callback that
 * the purchase failed, using a localized message. Last, it dismisses the logger's holder when that
 * holder is an OrderDialog. invoke only delegates to reportFailure and returns Unit, so the class
 * fits wherever a Function0 is expected.
 */
package app.billing.ui.vip.order.purchase;

import android.content.Context;

import com.chaos.plugin.iap.api.IAPCommonApi;
import com.chaos.plugin.iap.model.IAPResult;
import com.telsalix.cameraorpcts.R;

import app.billing.ui.vip.order.OrderDialog;
import app.common.core.presenter.share.Holder;
import common.core.base.util.StringDecoder;
import app.common.core.util.track.Options;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PurchaseFailureHandler extends Lambda implements Function0 {
    public final IAPCommonApi.IAPCallback $it;
    public final PurchaseLogger $this_logger;
    public final String $totalTime;
    public final Context $context;

    public PurchaseFailureHandler(PurchaseLogger purchaseLogger, String str, IAPCommonApi.IAPCallback iAPCallback, Context context) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.$this_logger = purchaseLogger;
        this.$totalTime = str;
        this.$it = iAPCallback;
        this.$context = context;
    }

    @Override
    public Object invoke() {
        reportFailure();
        Unit result2 = Unit.INSTANCE;
        return result2;
    }

    public final void reportFailure() {
        String prompt;
        prompt = this.$this_logger.getPrompt();
        // Only the prompt and the total time come from this object; the other arguments are
        // decoded constants or null, and the returned value is not kept.
        Options.create(StringDecoder.decode(""),
                prompt,
                StringDecoder.decode(""),
                null,
                null,
                null,
                this.$totalTime,
                null,StringDecoder.decode(""),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                65208,
                null);
        IAPCommonApi.IAPCallback $it = this.$it;
        // With no callback, the failure is still tracked and the dialog is still dismissed.
        if ($it != null) {
            String string = $context.getString(R.string.as7);
            $it.onResult(IAPResult.fail(string));
        }
        Holder holder_ = $this_logger.getHolder();
        // A null holder, or any holder that is not an OrderDialog, becomes null, so the cast below
        // cannot throw.
        if (!(holder_ instanceof OrderDialog)) {
            holder_ = null;
        }

        // Only a holder that is an ActionHandler gets dismissed
        OrderDialog actionHandler_ = (OrderDialog) holder_;
        if (actionHandler_ != null) {
            actionHandler_.dismiss();
        }
    }
}
