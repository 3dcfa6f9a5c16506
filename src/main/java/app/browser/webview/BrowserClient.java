/*
 * A WebEventListener that leaves most events to the WebView and acts on a few. Downloads go to
 * SettingsConfigurator.startDownload. JavaScript dialogs and SSL errors are shown through
 * DialogHelper on the held Activity. The video loading view is inflated from a layout. setActivity
 * must be called before these run; while the activity is null, the JavaScript callbacks return
 * false so the WebView handles the dialog itself. SSL choices are kept in a static list shared by
 * all instances, so after a user proceeds for a URL, later errors for that URL proceed without
 * asking.
 */
package app.browser.webview;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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

import java.util.List;

import common.core.base.util.StringDecoder;

import app.browser.core.util.DialogHelper;
import app.browser.core.util.SettingsConfigurator;
import app.browser.core.util.UrlDigest;
import app.browser.core.R;

public class BrowserClient implements WebEventListener {
    
    // Hash codes of URL digests for which the user chose to proceed despite an SSL error
    public static List<Integer> trustedCertHashes;
    
    /**
     * Used for dialogs, layout inflation and downloads; it stays null until setActivity is called.
     */
    public Activity activity;
    
    public void setActivity(Activity act) {
        this.activity = act;
    }
    
    @Override
    public boolean onDownloadStart(String dlUrl, String ua, String disposition, String mime, long size) {
        // User agent, disposition, MIME type and size are ignored. Only the activity, the URL and
        // a decoded constant reach startDownload, and its result is returned.
        return SettingsConfigurator.startDownload(activity, dlUrl, StringDecoder.decode(""));
    }
    
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // No action
    }
    
    @Override
    public void onProgressChanged(WebView view, int progress) {
        // No action
    }
    
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load every URL itself.
        return false;
    }
    
    @Override
    public WebResourceResponse shouldInterceptUrl(WebView view, String url) {
        // A null result intercepts nothing.
        return null;
    }
    
    @Override
    public View getVideoLoadingProgressView() {
        // LayoutInflater.from needs a non-null context, so this needs setActivity first. Inflating
        // with a null parent leaves layout params to whoever attaches the view.
        LayoutInflater inflater = LayoutInflater.from(activity);
        return inflater.inflate(R.layout.tersearch_video_loading_progress, null);
    }
    
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // No action
    }
    
    @Override
    public void onShowFileChooser(ValueCallback<String[]> callback) {
        // No action
    }
    
    @Override
    public void doUpdateVisitedHistory(WebView view, String url, boolean isNavigation) {
        // No action
    }
    
    @Override
    public void handleSslError(WebView view, SslErrorHandler handler, SslError error, String url) {
        // A null or empty URL returns without calling proceed or cancel on the handler.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        if (trustedCertHashes == null) {
            trustedCertHashes = new java.util.ArrayList<>();
        }
        String urlDigest = UrlDigest.digest(url);
        // Example: the first error for a URL shows the dialog. After onProceed stores its hash, a
        // second error for the same URL proceeds at once.
        if (trustedCertHashes.contains(urlDigest.hashCode())) {
            handler.proceed();
        } else {
            DialogHelper.showSslErrorDialog(activity, new DialogHelper.SslDialogCallback() {
                @Override
                public void onProceed() {
                    handler.proceed();
                    // Only proceeding stores the hash. Cancel and deny leave the list unchanged,
                    // so the dialog appears again next time.
                    trustedCertHashes.add(urlDigest.hashCode());
                }
                @Override
                public void onCancel() {
                    handler.cancel();
                }
                @Override
                public void onDeny() {
                    handler.cancel();
                }
            });
        }
    }
    
    @Override
    public boolean onConsoleMessage(ConsoleMessage msg) {
        // Returning false passes console messages on to default handling.
        return false;
    }
    
    @Override
    public boolean shouldOverrideKeyEvent(WebView view, KeyEvent event) {
        return false;
    }
    
    @Override
    public void onReceivedError(WebView view, int code, String desc, String failUrl) {
        // No action
    }
    
    @Override
    public void onReceivedLoginRequest(WebView view, String realm, String account, String args) {
        // No action
    }
    
    @Override
    public void onPageCommitVisible(WebView view) {
        // No action
    }
    
    @Override
    public void onUnhandledKeyEvent(WebView view, KeyEvent event) {
        // No action
    }
    
    @Override
    public void onLoadUrlChanged(WebView view, String url, boolean isLoading) {
        // No action
    }
    
    @Override
    public void onLoadResource(WebView view, String url) {
        // No action
    }
    
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return null;
    }
    
    @Override
    public void onPageFinished(WebView view, String url) {
        // No action
    }
    
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // Returning false declines every new window; ConfiguredWebView also turns off
        // multiple-window support.
        return false;
    }
    
    @Override
    public void onFaviconChanged(WebView view, String url) {
        // No action
    }
    
    @Override
    public void onScaleChanged(WebView view, float oldScale, float newScale) {
        // No action
    }
    
    @Override
    public void onFormResubmission(WebView view, Message dontResend, Message resend) {
        // No action
    }
    
    @Override
    public void onHttpErrorReceived(WebView view, WebResourceRequest request, WebResourceResponse response) {
        // No action
    }
    
    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
        // No action
    }
    
    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        // No action
    }
    
    @Override
    public void onRequestFocus(WebView view, Message focus, Message navigate) {
        // No action
    }
    
    @Override
    public void onReceivedTitle(WebView view, String title) {
        // No action
    }
    
    @Override
    public void onReceivedErrorLegacy(String desc, int code, String failUrl) {
        // No action
    }
    
    @Override
    public void onClientCertRequest(WebView view, ClientCertRequest request) {
        // No action
    }
    
    @Override
    public boolean onJsPrompt(WebView view, String url, String msg, String defaultValue, JsPromptResult result) {
        // With an activity present, the result goes to DialogHelper and true tells the WebView not
        // to show its own dialog. Without one, false falls back to the WebView's default dialog.
        if (activity != null) {
            DialogHelper.showJsDialog(activity, url, msg, result);
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onJsAlert(WebView view, String url, String msg, JsResult result) {
        if (activity != null) {
            DialogHelper.showJsDialog(activity, url, msg, result);
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String msg, JsResult result) {
        if (activity != null) {
            DialogHelper.showBeforeUnloadDialog(activity, url, msg, result);
            return true;
        }
        return false;
    }
    
    @Override
    public boolean onJsConfirm(WebView view, String url, String msg, JsResult result) {
        // Confirm and prompt reuse the same showJsDialog as alert; only before-unload has a dialog
        // of its own.
        if (activity != null) {
            DialogHelper.showJsDialog(activity, url, msg, result);
            return true;
        }
        return false;
    }
    
    @Override
    public void onGeolocationPermissionsHidePrompt() {
        // No action
    }
    
    @Override
    public Bitmap getDefaultVideoPoster() {
        // Returning null leaves the poster choice to the WebView.
        return null;
    }
    
    @Override
    public void onCloseWindow(WebView view) {
        // No action
    }
}
