/*
 * Forwards each WebViewClient callback to the listener fetched from engine.fragment at call time,
 * returning the listener's answer. Two callbacks do more. onPageFinished asks the engine to inject
 * its script after the listener has seen the load. The request form of shouldInterceptRequest
 * falls back to the default when the listener has no response. Several callbacks reach listener
 * methods under other names (onHttpErrorReceived, handleSslError, shouldInterceptUrl).
 */
package app.web.engine;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.browser.webview.WebEventListener;

/**
 * The page's web view client: hands the page's events to its fragment's {@link WebEventListener}, and once a page
 * has loaded lets the engine inject its script. Requests the listener does not answer (HTTP auth, client
 * certificates, form resubmission) keep the web view's own handling.
 */
public final class JsWebViewClient extends WebViewClient {
    public final JsEngine engine;
    public final int fragmentId;

    public JsWebViewClient(JsEngine engine, int fragmentId) {
        this.engine = engine;
        this.fragmentId = fragmentId;
    }

    private WebEventListener listener() {
        return engine.fragment.getEventListener();
    }

    @Override
    @SuppressWarnings("deprecation")
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Only the string overload is overridden. The request overload's default implementation
        // calls this one, so the listener sees navigations on every platform level.
        return listener().shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        listener().onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        listener().onPageFinished(view, url);
        // Runs on every finished load, after the listener; whether a script is injected again is
        // left to the engine.
        engine.injectScriptIfNeeded();
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        listener().onLoadResource(view, url);
    }

    @Override
    public void onPageCommitVisible(WebView view, String url) {
        // The listener's version takes only the view; the URL is dropped.
        listener().onPageCommitVisible(view);
    }

    @Override
    @SuppressWarnings("deprecation")
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        return listener().shouldInterceptUrl(view, url);
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        WebResourceResponse response = listener().shouldInterceptRequest(view, request);
        // When the listener returns null, super calls the string overload above. So
        // shouldInterceptUrl gets a second chance at the same request before the web view loads it
        // itself.
        return response != null ? response : super.shouldInterceptRequest(view, request);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        listener().onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        listener().onHttpErrorReceived(view, request, errorResponse);
    }

    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
        listener().doUpdateVisitedHistory(view, url, isReload);
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // The listener decides by calling proceed or cancel on the handler. The failing URL is
        // taken from the error and passed on separately.
        listener().handleSslError(view, handler, error, error.getUrl());
    }

    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        // True keeps the key from the web view; the listener's answer is passed through unchanged.
        return listener().shouldOverrideKeyEvent(view, event);
    }

    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        listener().onUnhandledKeyEvent(view, event);
    }

    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        listener().onScaleChanged(view, oldScale, newScale);
    }

    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        listener().onReceivedLoginRequest(view, realm, account, args);
    }
}
