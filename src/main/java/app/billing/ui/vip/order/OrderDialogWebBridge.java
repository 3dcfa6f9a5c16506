/*
 * Forwards messages from VipPlusUtils to the web page as a JSON event. It does this only while
 * FeatureFlags.getDefaultRetries() returns 2. Each object holds the message and that value, and it
 * is posted to the web view so the fragment's sendEvent runs on the view's thread. Replies are
 * passed to a callback that ignores them.
 */
package app.billing.ui.vip.order;

import org.json.JSONObject;
import org.tercel.libexportedwebview.webview.TercelWebView;

import app.billing.ui.vip.order.web.VipPlusUtils;
import common.core.base.util.StringDecoder;
import app.config2.FeatureFlags;
import app.web.engine.core.ui.BaseWebFragment;

public final class OrderDialogWebBridge implements VipPlusUtils.Callback {
    public final BaseWebFragment fragment;
    public final TercelWebView view;

    public OrderDialogWebBridge(TercelWebView tercelWebView, BaseWebFragment baseWebFragment) {
        this.view = tercelWebView;
        this.fragment = baseWebFragment;
    }

    public static final void dispatchEvent(BaseWebFragment baseWebFragment, JSONObject jSONObject) {
        baseWebFragment.sendEvent(StringDecoder.decode(""), jSONObject, OrderDialogWebBridge::onEventResult);
    }

    @Override
    public void onMessage(String str) {
        try {
            // With any other value the message is dropped without notice.
            if (FeatureFlags.getDefaultRetries() == 2) {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put(StringDecoder.decode(""), str);
                jSONObject.put(StringDecoder.decode(""), FeatureFlags.getDefaultRetries());
                // Each message gets its own JSON object, which the posted lambda captures.
                this.view.post(() -> dispatchEvent(this.fragment, jSONObject));
            }
        } catch (Throwable throwable) {
            // A JSONException from put is rethrown unchecked to the caller of onMessage.
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Receives the page's reply to sendEvent and ignores it.
     */
    public static final void onEventResult(String str) {}

    // Rethrows checked exceptions (such as JSONException) without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased, so no cast happens at runtime and the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
