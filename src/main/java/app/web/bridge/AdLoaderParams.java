/*
 * The constructor fills a table from command name to handler with four commands: version name,
 * version code, closing the page and clearing the web cache. adType looks up the command and
 * parses its arguments as JSON, treating null or empty as an empty object. It passes itself as the
 * ActionHandler, so handlers reach the engine through the page host's current bridge at call time.
 */
package app.web.bridge;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.web.engine.WebViewUtils;

/**
 * Runs a page's bridge calls: each names its command (see {@link JsMethodNames}) and the command's handler
 * answers. Commands with no handler here answer null.
 */
public final class AdLoaderParams implements ActionHandler {
    public final PageHost pageHost;
    /**
     * Public and mutable, so other commands can be added after construction; put with an existing
     * name replaces its handler.
     */
    public final Map<String, JsHandler> handlers = new HashMap<>();

    public AdLoaderParams(PageHost pageHost) {
        this.pageHost = pageHost;
        handlers.put(JsMethodNames.versionNameKey, (callbackId, params, js) -> packageInfo(js).versionName);
        // The integer code is sent as text; for example, 42 answers "42".
        handlers.put(JsMethodNames.versionCodeKey, (callbackId, params, js) -> String.valueOf(packageInfo(js).versionCode));
        handlers.put(JsMethodNames.closePageKey, (callbackId, params, js) -> {
            js.getBridge().engine.finishHost();
            // The empty string, not null, is the answer, so the chrome client still confirms the
            // prompt and treats the command as handled.
            return "";
        });
        handlers.put(JsMethodNames.cleanCacheKey, (callbackId, params, js) -> {
            WebViewUtils.clearWebCache(js.getBridge().engine.currentActivity());
            return "";
        });
    }

    @Override
    public JsBridge getBridge() {
        return pageHost.getBridge();
    }

    /** The answer of the command {@code component} to its JSON arguments, or null. */
    public String adType(String component, String args, String url, String callbackId) {
        JsHandler handler = handlers.get(component);
        if (handler == null) {
            return null;
        }
        try {
            // Malformed JSON arguments answer null, just as an unknown command does.
            return handler.handle(callbackId, TextUtils.isEmpty(args) ? new JSONObject() : new JSONObject(args), this);
        } catch (JSONException e) {
            return null;
        }
    }

    @SuppressWarnings("deprecation")
    private static PackageInfo packageInfo(ActionHandler js) {
        Activity activity = js.getBridge().engine.currentActivity();
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is looked up, and the checked exception is rethrown unchecked,
            // because the handler lambdas cannot throw it.
            throw new IllegalStateException(e);
        }
    }
}
