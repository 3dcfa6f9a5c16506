/*
 * A callback contract that gathers page, resource, dialog, SSL, window and media events for a
 * WebView into one interface, so a single object such as BrowserClient can receive all of them.
 * Nothing here dispatches events; an implementation sees only what its caller forwards. In
 * BrowserClient, a boolean return of true means the listener took over the event. A null response
 * or bitmap leaves the WebView's own behaviour in place.
 */
package app.browser.webview;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ClientCertRequest;
import android.webkit.ConsoleMessage;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface WebEventListener {
    /**
     * Takes the download URL, three strings and the content length. BrowserClient reads the
     * strings as user agent, content disposition and MIME type, and returns whether the download
     * was started.
     */
    boolean onDownloadStart(String url, String string, String string2, String string3, long size);

    void onPageStarted(WebView view, String url, Bitmap icon);

    void onProgressChanged(WebView view, int progress);

    boolean shouldOverrideUrlLoading(WebView view, String url);

    /**
     * A URL-only counterpart to shouldInterceptRequest; BrowserClient returns null so that nothing
     * is replaced.
     */
    WebResourceResponse shouldInterceptUrl(WebView view, String url);

    View getVideoLoadingProgressView();

    void onPermissionRequest(PermissionRequest request);

    void onShowFileChooser(ValueCallback<String[]> callback);

    void doUpdateVisitedHistory(WebView view, String url, boolean isReload);

    /**
     * The handler has to be resolved with proceed or cancel. The URL comes as its own argument,
     * and BrowserClient keys its remembered choices on it.
     */
    void handleSslError(WebView view, SslErrorHandler handler, SslError error, String url);

    boolean onConsoleMessage(ConsoleMessage consoleMessage);

    boolean shouldOverrideKeyEvent(WebView view, KeyEvent event);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    void onReceivedLoginRequest(WebView view, String realm, String account, String args);

    void onPageCommitVisible(WebView view);

    void onUnhandledKeyEvent(WebView view, KeyEvent event);

    void onLoadUrlChanged(WebView view, String url, boolean isReload);

    void onLoadResource(WebView view, String url);

    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);

    void onPageFinished(WebView view, String url);

    boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg);

    void onFaviconChanged(WebView view, String url);

    void onScaleChanged(WebView view, float oldScale, float newScale);

    void onFormResubmission(WebView view, Message dontResend, Message resend);

    void onHttpErrorReceived(WebView view, WebResourceRequest request, WebResourceResponse bodyResponse);

    void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm);

    void onReceivedIcon(WebView view, Bitmap icon);

    void onRequestFocus(WebView view, Message requestedFocusMsg, Message enqueuedFocusMsg);

    void onReceivedTitle(WebView view, String title);

    /**
     * An older form of onReceivedError without the WebView argument, declared next to the
     * four-argument version.
     */
    @Deprecated
    void onReceivedErrorLegacy(String description, int errorCode, String failingUrl);

    void onClientCertRequest(WebView view, ClientCertRequest request);

    /**
     * BrowserClient receives the fourth argument as defaultValue and does not use it.
     */
    boolean onJsPrompt(WebView view, String url, String msg, String dummy, JsPromptResult result);

    boolean onJsAlert(WebView view, String url, String msg, JsResult result);

    /**
     * An implementation that returns true takes charge of the JsResult; BrowserClient returns true
     * only when it holds an Activity.
     */
    boolean onJsBeforeUnload(WebView view, String url, String msg, JsResult result);

    boolean onJsConfirm(WebView view, String url, String msg, JsResult result);

    void onGeolocationPermissionsHidePrompt();

    /**
     * A null return leaves the choice of poster to the WebView.
     */
    Bitmap getDefaultVideoPoster();

    void onCloseWindow(WebView window);
}
