package app.web.engine;

import android.webkit.JavascriptInterface;

import app.web.bridge.AdLoaderParams;

/**
 * The page's {@code _nativeWindow} object: a bridge call made directly, answered at once.
 */
public final class NativeWindowInterface {
    public final AdLoaderParams helper;

    public NativeWindowInterface(AdLoaderParams helper) {
        this.helper = helper;
    }

    /** Runs the command with its JSON arguments; unknown commands answer "". */
    @JavascriptInterface
    public String exec(String component, String args, String callbackId) {
        String answer = helper.adType(component, args, null, callbackId);
        return answer != null ? answer : "";
    }
}
