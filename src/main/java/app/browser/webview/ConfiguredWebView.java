/*
 * A BaseWebView that, once the base fixes have run, applies a fixed browser setup to its
 * WebSettings and scroll bars, and drops empty loadUrl calls. configure turns on JavaScript, DOM
 * storage, databases, caching, wide viewport and zoom. It also blocks file access, cross access
 * from file URLs, automatic pop-ups and multiple windows. Version checks guard calls that exist
 * only on some API levels. Several calls sit in their own try blocks so that one failure does not
 * skip the rest.
 */
package app.browser.webview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;

import common.core.base.util.StringDecoder;

public class ConfiguredWebView extends BaseWebView {
    
    public ConfiguredWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs after BaseWebView's constructor, so any setting also set by
        // SettingsConfigurator.applyWebSettings ends with the value set here.
        configure(context);
    }
    
    @Override
    public void loadUrl(String url) {
        // Null or empty URLs are dropped without loading anything.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        super.loadUrl(url);
    }
    
    /**
     * Calling this after construction replaces the false set in configure.
     */
    public void setWebViewFileAccess(boolean allow) {
        getSettings().setAllowFileAccess(allow);
    }
    
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    public final void configure(Context context) {
        WebSettings settings = getSettings();
        
        // JavaScript settings
        try {
            settings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            // Ignore
        }
        
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        
        // Hide zoom controls when either system feature is present
        android.content.pm.PackageManager pm = context.getPackageManager();
        // If either of two decoded feature names is present, the on-screen zoom buttons are
        // hidden; zoom itself stays on through setBuiltInZoomControls.
        boolean hasFeature = pm.hasSystemFeature(StringDecoder.decode(""))
                || pm.hasSystemFeature(StringDecoder.decode(""));
        settings.setDisplayZoomControls(!hasFeature);
        
        setVerticalScrollBarEnabled(true);
        setVerticalScrollbarOverlay(true);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        setScrollBarStyle(SCROLLBARS_INSIDE_OVERLAY);
        
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        
        try {
            // All three calls share one try block, so a failure in setAppCachePath also skips the
            // version-gated calls after it.
            settings.setAppCachePath(context.getCacheDir().toString());
            // Example: on API 16 both smooth transition and the database path are set; on API
            // 17–18 only the database path; from API 19 neither.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
                settings.setEnableSmoothTransition(true);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                settings.setDatabasePath(context.getCacheDir() + StringDecoder.decode(""));
            }
        } catch (Exception e) {
            // Ignore
        }
        
        try {
            // The check is strictly greater than JELLY_BEAN, so this applies from API 17.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                settings.setMediaPlaybackRequiresUserGesture(true);
            }
        } catch (Throwable e) {
            // Ignore
        }
        
        settings.setAppCacheEnabled(true);
        settings.setGeolocationDatabasePath(context.getFilesDir().toString());
        
        // Disable file access
        settings.setAllowFileAccess(false);
        
        settings.setSupportZoom(true);
        settings.setAllowContentAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setDefaultTextEncodingName(StringDecoder.decode(""));
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Disable file URL access
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        
        // Disable multiple windows
        settings.setSupportMultipleWindows(false);
        
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Compatibility mode lets some insecure content load on secure pages instead of
                // blocking all of it.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
        } catch (Exception e) {
            // Ignore
        }
        
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Third-party cookies are accepted for this view only, and only from API 21.
                CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
            }
        } catch (Exception e) {
            // Ignore
        }
    }
}
