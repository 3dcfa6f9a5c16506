package app.web.bridge;

import android.webkit.WebView;

import org.json.JSONObject;

import app.web.engine.JsEngine;
import app.web.engine.core.settings.AdSettings2;

/**
 * The bridge between a page and its JS engine: it sends the page events, each dispatched to the page's window
 * as a DOM event carrying its data.
 */
public final class JsBridge {
    public final JsEngine engine;
    public AdSettings2 settings;

    public JsBridge(JsEngine engine) {
        this.engine = engine;
    }

    public void setSettings(AdSettings2 settings) {
        this.settings = settings;
    }

    public void sendEvent(NetworkEvent event) {
        WebView webView = JsEngine.getWebView(engine);
        if (webView == null) {
            return;
        }
        webView.evaluateJavascript("window.dispatchEvent(new CustomEvent(" + JSONObject.quote(event.name)
                + ", {detail: " + JSONObject.quote(event.data) + "}));", null);
    }
}
