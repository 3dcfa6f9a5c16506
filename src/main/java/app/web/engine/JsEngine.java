/*
 * Connects a fragment's WebView to a JavaScript bridge and answers messages that the page sends
 * through handleJsCall. attachHost must run first: it sets fragment and webView, turns on
 * JavaScript, installs the Chrome and WebView clients, builds the JsBridge and AdLoaderParams
 * helper, and registers the "_nativeWindow" interface. Exec messages go to that helper, and init
 * messages return a new random host id. injectScriptIfNeeded adds a script once per page URL,
 * tracked in loadedUrls. Network changes become online or offline bridge events, and onResume
 * clears WebView caches at most once a minute.
 */
package app.web.engine;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.security.SecureRandom;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;

import app.web.bridge.AdLoaderParams;
import app.web.bridge.JsBridge;
import app.web.bridge.NetworkEvent;
import app.web.bridge.PageClient;
import app.web.bridge.PageHost;
import app.web.bridge.WebChromeHandler;
import app.web.bridge.base.BridgeHost;
import app.web.bridge.host.WebHost;
import app.web.engine.core.settings.AdSettings2;
import app.web.engine.core.ui.BaseWebFragment;

import androidx.core.content.ContextCompat;

/**
 * Js引擎，处理WebView的js方法回调
 */
public class JsEngine extends BridgeHost {

    /**
     * 标签
     */
    private static final String TAG = "JSEngine";

    /**
     * Set by attachHost from the WebHost; most methods reach the activity through it, so they need
     * attachHost to have run.
     */
    public BaseWebFragment fragment;
    public JsBridge bridge;
    public int randomId;
    /**
     * Taken from the fragment in attachHost and set to null in onDestroyView; methods that use it
     * check for null first.
     */
    public WebView webView;
    /**
     * handleJsCall hands exec messages to this helper, so attachHost must create it before such a
     * message arrives.
     */
    public AdLoaderParams webViewHelper = null;
    // 保存所有注入过脚本的网页地址
    public HashMap<String, Boolean> loadedUrls = new HashMap<>();
    /**
     * Millisecond time of the last cache clear in onResume; starting at zero makes the first
     * resume always clear, since the elapsed time is far above a minute.
     */
    public long lastCleanTime = 0;

    public static WebView getWebView(JsEngine engine) {
        return engine.webView;
    }

    public static JsBridge getBridge(JsEngine engine) {
        return engine.bridge;
    }

    /**
     * Stores a URL with its fragment removed, so injectScriptIfNeeded skips that page until
     * clearLoadedUrls runs.
     */
    public synchronized void markUrlLoaded(String baseUrl) {
        loadedUrls.put(baseUrl, true);
    }

    /**
     * Draws a value from 0 to Integer.MAX_VALUE - 1, keeps it in randomId and returns it as the
     * host id.
     */
    public int generateRandomId() {
        SecureRandom random = new SecureRandom();
        randomId = random.nextInt(Integer.MAX_VALUE);
        return randomId;
    }

    public PageClient pageClient = new PageClient();

    /**
     * 通用js方法回调
     */
    public String handleJsCall(String pageId, String przUrl, String msg) {
        // Returned when the helper gives null for an exec message, so that case yields an empty
        // string instead of null.
        String jsComponentInfo = "";
        // 优先校验是否为回调Callback
        if (!TextUtils.isEmpty(msg) && msg.length() > 3 && msg.startsWith("__jsExec__:")) {
            try {
                JSONArray execInfo = new JSONArray(msg.substring(11));
                String jsComponentPath = execInfo.getString(0);
                String jsMethodArgs = execInfo.getString(1);
                String jsCallbackId = execInfo.getString(2);
                String jsExecResult = webViewHelper.adType(jsComponentPath, jsMethodArgs, przUrl, jsCallbackId);
                return jsExecResult != null ? jsExecResult : jsComponentInfo;

            } catch (JSONException jsonExcept) {
                jsonExcept.printStackTrace();
                return "";
            }
        }
        // 处理HostId获取
        if (!TextUtils.isEmpty(msg) && msg.startsWith("__jsExec_init__:")) {
            // 1.初始化Js引擎
            initJsEngine();
            int hostId = generateRandomId();
            return "" + hostId;
        }
        // Messages with neither prefix get null, unlike the empty string from a failed exec
        // message.
        return null;
    }
    /**
     * Returns null while the fragment is detached from an activity.
     */
    public Activity currentActivity() {
        Activity activity = fragment.getActivity();
        return activity;
    }
    /**
     * The host must be a BaseWebFragment or the cast throws; the bridge is given to pageHost
     * before AdLoaderParams wraps pageHost, and only network watching needs the activity.
     */
    public void attachHost(WebHost host, PageHost pageHost) {
        fragment = (BaseWebFragment) host;
        webView = fragment.getWebView();
        enableJavaScript();
        setupWebChromeClient();
        setupWebViewClient();

        bridge = new JsBridge(this);
        bridge.setSettings(new AdSettings2());

        pageHost.setBridge(bridge);

        webViewHelper = new AdLoaderParams(pageHost);
        addJavascriptBridge(webView, webViewHelper);
        if(fragment.getActivity() == null){
            return;
        }

        // 仅在拥有网络状态权限时监听网络变化
        int result = ContextCompat.checkSelfPermission(fragment.getActivity(), "android.permission.ACCESS_NETWORK_STATE");
        // 0 is PackageManager.PERMISSION_GRANTED, so without the permission the page gets no
        // network events.
        if (result == 0) {
            checkNetworkStatus(fragment.getActivity());
        }
    }

    public void injectScriptIfNeeded() {

        // Checked again on the UI thread, because onDestroyView may clear webView before the
        // posted task runs.
        if (webView == null) {
            return;
        }


        currentActivity().runOnUiThread(new Runnable() {

            @Override
            public void run() {
                if (webView == null) {
                    return;
                }

                String url = webView.getUrl();
                if (TextUtils.isEmpty(url)) {
                    return;
                } else {
                    // Cuts the fragment so "a/p#x" and "a/p#y" count as one page: split gives
                    // ["a/p", "x"] and only "a/p" is kept.
                    if (url.contains("#")) {
                        String[] params = url.split("#");
                        url = params[0];
                    }


                    // The URL is marked before injecting, so a repeated call for the same page
                    // injects only once.
                    if (!isUrlLoaded(url)) {
                        markUrlLoaded(url);

                        WebViewUtils.injectScript(getWebView(JsEngine.this), "chaos.js");
                    }
                }
            }
        });

    }


    public final void setupWebChromeClient() {
        JsWebChromeClient client = new JsWebChromeClient(this, fragment.getHostContext());
        if (webView != null) {
            webView.setWebChromeClient(client);
        }
    }

    /**
     * URLs never marked count as not loaded, because markUrlLoaded only stores true.
     */
    public boolean isUrlLoaded(String baseUrl) {
        if (loadedUrls.containsKey(baseUrl)) {
            return loadedUrls.get(baseUrl);
        } else {
            return false;
        }
    }
    public void loadUrl(String url) {
        try {
            if (webView != null) {
                webView.loadUrl(url);
            }
        } catch (NullPointerException e) {
        }
    }


    /**
     * Finishes the whole activity, not only the fragment; does nothing while detached.
     */
    @Override
    public void finishHost() {
        if (fragment != null) {
            if (fragment.getActivity() != null) {
                fragment.getActivity().finish();
            }
        }
    }
    /**
     * After clearing, each page gets the script again on its next injectScriptIfNeeded.
     */
    public synchronized void clearLoadedUrls() {
        loadedUrls.clear();
    }

    public final void checkNetworkStatus(Context context) {
        pageClient.checkNetwork(context, new WebChromeHandler() {
            @Override
            public void onNetworkStatus(int status) {
                // Zero or above sends an "online" event and below zero an "offline" one, with the
                // code as text; for example -1 gives "offline" with "-1".
                if (status >= 0) {
                    String changedStatus = status + "";
                    NetworkEvent onlineEvent = new NetworkEvent("online", changedStatus);
                    getBridge(JsEngine.this).sendEvent(onlineEvent);
                } else {
                    String changedStatus = status + "";
                    NetworkEvent offlineEvent = new NetworkEvent("offline", changedStatus);
                    getBridge(JsEngine.this).sendEvent(offlineEvent);
                }
            }
        });
    }

    /**
     * 添加JavaScript回调
     */
    public final void addJavascriptBridge(WebView webView, AdLoaderParams helper) {
        // Below API 17 no interface is added, so pages there have no _nativeWindow object.
        if (Build.VERSION.SDK_INT < 17) {
            Log.i(TAG, "Disabled addJavascriptInterface() bridge since Android version"
                    + " is old.");
        } else {
            NativeWindowInterface jsInterface = new NativeWindowInterface(helper);
            if (webView != null) {
                webView.addJavascriptInterface(jsInterface, "_nativeWindow");
            }
        }
    }

    /**
     * 视图销毁
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the view first makes later loadUrl and injectScriptIfNeeded calls return early.
        webView = null;
        notifyPageClient();
    }

    public final void setupWebViewClient() {
        JsWebViewClient client = new JsWebViewClient(this, fragment.getFragmentId());
        if (webView != null) {
            webView.setWebViewClient(client);
        }

    }

    /**
     * Passes the fragment's current activity, which may be null, to pageClient.
     */
    public final void notifyPageClient() {
        if (pageClient != null) {
            pageClient.setActivity(fragment.getActivity());
        }
    }

    @Override
    public void onResume() {
        if (fragment != null) {
            if (currentActivity() != null) {
                long currentTime = System.currentTimeMillis();
                long time = currentTime - this.lastCleanTime;
                // Within a minute nothing happens: last clear at 100000 ms and resume at 130000
                // gives 30000 and skips, while resume at 170000 gives 70000 and clears; a negative
                // gap also clears.
                if (time >= 0 && time < 60 * 1000) {

                } else {
                    // The time is recorded before the clear is posted, so resumes during the next
                    // minute skip it.
                    this.lastCleanTime = currentTime;
                    if (fragment.getActivity() == null) {
                        return;
                    }
                    fragment.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            WebViewUtils.clearWebCache(currentActivity());
                        }
                    });
                }
            }
        }
    }
    public final void enableJavaScript() {
        try {
            // Exceptions from the settings calls are swallowed, leaving the previous JavaScript
            // settings in place.
            if (webView == null) {
                return;
            }

            WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);

        } catch (Exception e) {

        }
    }
}
