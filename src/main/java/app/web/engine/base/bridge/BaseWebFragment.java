package app.web.engine.base.bridge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import org.json.JSONObject;

/**
 * A web page in a fragment that the app sends events to: each event is dispatched to the page's
 * window as a DOM event carrying its data.
 */
public class BaseWebFragment extends Fragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        webView.getSettings().setJavaScriptEnabled(true);
        return webView;
    }

    public final void sendEvent(String name, JSONObject data, ValueCallback<String> callback) {
        if (webView == null) {
            return;
        }
        String script = "window.dispatchEvent(new CustomEvent(" + JSONObject.quote(name) + ", {detail: " + data + "}));";
        webView.evaluateJavascript(script, callback);
    }
}
