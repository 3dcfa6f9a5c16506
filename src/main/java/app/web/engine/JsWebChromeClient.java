/*
 * Every callback fetches the listener from engine.fragment at the moment it is called, so a
 * listener swapped on the fragment takes effect at once. A JS prompt goes first to
 * engine.handleJsCall with the prompt's default value, URL and message. Any non-null answer, even
 * an empty one, confirms the prompt with that text. A null answer lets the listener handle it as
 * an ordinary prompt. Each other override forwards its arguments and returns the listener's answer
 * unchanged.
 */
package app.web.engine;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Message;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.browser.webview.WebEventListener;

/**
 * The page's chrome client: a prompt carrying a bridge call is answered by the engine; the page's other events go
 * to its fragment's {@link WebEventListener}. Permission and file requests keep the web view's own handling.
 */
public final class JsWebChromeClient extends WebChromeClient {
    public final JsEngine engine;

    /** The chrome client of the engine's page; the page's context is not needed here. */
    public JsWebChromeClient(JsEngine engine, Context context) {
        this.engine = engine;
    }

    /**
     * Not cached: engine.fragment and its listener are read again on every call.
     */
    private WebEventListener listener() {
        return engine.fragment.getEventListener();
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
        String answer = engine.handleJsCall(defaultValue, url, message);
        if (answer != null) {
            result.confirm(answer);
            // Returning true tells the web view that the prompt was handled here and no dialog
            // should be shown.
            return true;
        }
        return listener().onJsPrompt(view, url, message, defaultValue, result);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // For the dialog callbacks, true means the listener owns the JsResult and must confirm or
        // cancel it; false leaves the web view's default dialog.
        return listener().onJsAlert(view, url, message, result);
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
        return listener().onJsConfirm(view, url, message, result);
    }

    @Override
    public boolean onJsBeforeUnload(WebView view, String url, String message, JsResult result) {
        return listener().onJsBeforeUnload(view, url, message, result);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        listener().onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        listener().onReceivedTitle(view, title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        listener().onReceivedIcon(view, icon);
    }

    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        return listener().onCreateWindow(view, isDialog, isUserGesture, resultMsg);
    }

    @Override
    public void onCloseWindow(WebView window) {
        listener().onCloseWindow(window);
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return listener().onConsoleMessage(consoleMessage);
    }

    /**
     * Only the hide side of the geolocation prompt is forwarded here.
     */
    @Override
    public void onGeolocationPermissionsHidePrompt() {
        listener().onGeolocationPermissionsHidePrompt();
    }

    /**
     * The video poster and loading view come from the listener; a null from it leaves the web
     * view's default.
     */
    @Override
    public Bitmap getDefaultVideoPoster() {
        return listener().getDefaultVideoPoster();
    }

    @Override
    public View getVideoLoadingProgressView() {
        return listener().getVideoLoadingProgressView();
    }
}
