package app.web.engine.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.telsalix.cameraorpcts.R;

import org.json.JSONObject;

import app.browser.webview.BrowserClient;
import app.browser.webview.WebEventListener;
import app.web.bridge.JsBridge;
import app.web.bridge.PageHost;
import app.web.bridge.host.WebHost;
import app.web.engine.JsEngine;

/**
 * A web page in a fragment: a {@code ConfiguredWebView} whose events go to a {@link BrowserClient}, with a
 * {@link JsEngine} attached for the page's bridge calls; it loads the address of its {@link #ARG_URL} argument.
 * The app can send the page events: each is dispatched to the page's window as a DOM event carrying its data.
 */
public class BaseWebFragment extends Fragment implements WebHost, PageHost {
    public static final String ARG_URL = "url";

    private final BrowserClient eventListener = new BrowserClient();
    private final JsEngine engine = new JsEngine();
    private JsBridge bridge;
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = (WebView) inflater.inflate(R.layout.web_page_view, container, false);
        return webView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        eventListener.setActivity(requireActivity());
        webView.setDownloadListener(eventListener::onDownloadStart);
        engine.attachHost(this, this);
        Bundle args = getArguments();
        if (args != null) {
            engine.loadUrl(args.getString(ARG_URL));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        engine.onResume();
    }

    @Override
    public void onDestroyView() {
        engine.onDestroyView();
        webView = null;
        super.onDestroyView();
    }

    public WebView getWebView() {
        return webView;
    }

    public Context getHostContext() {
        return getContext();
    }

    public int getFragmentId() {
        return getId();
    }

    public WebEventListener getEventListener() {
        return eventListener;
    }

    @Override
    public void setBridge(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public JsBridge getBridge() {
        return bridge;
    }

    public final void sendEvent(String name, JSONObject data, ValueCallback<String> callback) {
        if (webView == null) {
            return;
        }
        String script = "window.dispatchEvent(new CustomEvent(" + JSONObject.quote(name) + ", {detail: " + data + "}));";
        webView.evaluateJavascript(script, callback);
    }
}
