/*
 * A WebView subclass that, while being constructed, runs a fixed series of platform-version
 * workarounds and then applies shared web settings. applyFixes runs three steps in order. First, a
 * reflective call on WebView runs on API 11 through 16. Second,
 * SettingsConfigurator.applyWebSettings runs on the view's settings. Third, a reflective call on
 * the AccessibilityManager runs on API 17 only. Each step catches its own failures, so
 * construction goes on whatever the device supports.
 */
package app.browser.webview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityManager;
import android.webkit.WebView;

import common.core.base.util.StringDecoder;

import app.browser.core.util.SettingsConfigurator;

public class BaseWebView extends WebView {
    
    /**
     * applyFixes runs right after super, so a subclass constructor's own setup always comes after
     * these fixes.
     */
    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFixes();
    }
    
    @Override
    public boolean isPrivateBrowsingEnabled() {
        // When getSettings returns null on API 15, this reports false without asking the
        // superclass.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 && getSettings() == null) {
            return false;
        }
        return super.isPrivateBrowsingEnabled();
    }
    
    /**
     * invokeWebViewMethod catches its own exceptions, so on API 11–16 a true result means only
     * that the call was attempted and nothing thrown escaped.
     */
    public final boolean applyVersionFix() {
        // Example: SDK 16 passes this check, while SDK 10 and SDK 17 return false at once.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return false;
        }
        try {
            invokeWebViewMethod(StringDecoder.decode(""), StringDecoder.decode(""));
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    
    public final void invokeWebViewMethod(String methodName, String argument) {
        try {
            // getDeclaredMethod sees only methods declared on WebView itself that take one String.
            // A missing method throws NoSuchMethodException, which is caught below.
            java.lang.reflect.Method method = WebView.class.getDeclaredMethod(methodName, String.class);
            if (method != null) {
                // setAccessible allows a non-public method to be called, and the call runs on this
                // view.
                method.setAccessible(true);
                method.invoke(this, argument);
            }
        } catch (Exception e) {
            // Silent fail
        }
    }
    
    public final void fixAccessibilityManager() {
        // Every API level other than 17 returns here.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }
        Context context = getContext();
        if (context == null) {
            return;
        }
        try {
            AccessibilityManager am = (AccessibilityManager) context.getSystemService(StringDecoder.decode(""));
            // When accessibility is off, nothing is invoked.
            if (!am.isEnabled()) {
                return;
            }
            // The lookup is on the concrete manager class, for a declared method taking one int,
            // which is then called with 0.
            java.lang.reflect.Method declaredMethod = am.getClass().getDeclaredMethod(StringDecoder.decode(""), int.class);
            declaredMethod.setAccessible(true);
            declaredMethod.invoke(am, 0);
        } catch (Exception e) {
            // Silent fail
        }
    }
    
    public final void applyFixes() {
        applyVersionFix();
        try {
            // Catching Throwable means even errors from SettingsConfigurator cannot stop
            // fixAccessibilityManager from running.
            SettingsConfigurator.applyWebSettings(getSettings());
        } catch (Throwable e) {
            // Ignore
        }
        fixAccessibilityManager();
    }
}
