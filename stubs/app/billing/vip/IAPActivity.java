// Stand-in for the in-app purchase screen of the billing plug-in: the store is missing, so it shows its
// install guide and the purchase ends cancelled.
package app.billing.vip;

import android.content.Context;

import app.billing.pay.ActionCallback;

public final class IAPActivity {
    public static final IAPActivity INSTANCE = new IAPActivity();

    private ActionHandler guide;

    private IAPActivity() {
    }

    public void setGuide(ActionHandler guide) {
        this.guide = guide;
    }

    public void start(Context context, OrderParams params, ActionCallback callback) {
        if (guide != null) {
            guide.showGuide();
        }
        callback.onCancel();
    }
}
