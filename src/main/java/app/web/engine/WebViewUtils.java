/*
 * Helpers for JsEngine: one adds a script tag to the loaded page through a javascript: URL, the
 * other wipes WebView icons, web storage and two on-disk cache folders.
 */
package app.web.engine;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

/**
 * WebView工具类
 */
public class WebViewUtils {

    // 向页面注入外部脚本
    public static void injectScript(WebView webView, String scriptPath) {
        // The path becomes the tag's src and is resolved against the page's own URL; the context
        // is passed on but buildInjectScript does not read it.
        String injectScript = buildInjectScript(webView.getContext(), scriptPath);
        webView.loadUrl("javascript:" + injectScript);
    }
    /**
     * 清理Webview缓存数据
     */
    public static void clearWebCache(Context context) {
         // Each clearing step has its own try, so a failure in one does not stop the others.
         try {
            WebIconDatabase.getInstance().removeAllIcons();   // 清除 icon db
        } catch (Exception e) {

        }

        try {
            WebStorage.getInstance().deleteAllData();    // 清除 web storage
        } catch (Exception e) {

        }

        try {
            File cacheDir = null;
            File parentFile = null;
            // 清除app缓存目录中WebView自己的缓存
            cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.exists()) {
                parentFile = cacheDir.getParentFile();
                deleteFileRecursive(new File(cacheDir, "WebView").getAbsolutePath());
            }

            // parentFile stays null when the cache directory is missing, which skips the second
            // folder.
            if (parentFile != null && parentFile.exists()) {

                File webViewCacheDir = new File(parentFile, "app_webview");
                if (webViewCacheDir.exists()) {
                    File cacheFile = new File(webViewCacheDir, "Cache");
                    if (cacheFile.exists()) {
                        deleteFileRecursive(cacheFile.getAbsolutePath());
                    }
                }
            }
        } catch (Exception e) {

        }
    }
    /**
     * Empty or missing paths return at once; the method visits directories first and calls delete
     * only on entries that are not directories.
     */
    public static void deleteFileRecursive(String fileOrDirectoryPath) {
        if (TextUtils.isEmpty(fileOrDirectoryPath)) {
            return;
        }

        File file = new File(fileOrDirectoryPath);

        if (!file.exists()) {
            return;
        }

        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                deleteFileRecursive(child.getAbsolutePath());
            }
        }

        if (!file.isDirectory()) {
            file.delete();
        } else {
            int fileLength = file.listFiles().length;
        }
    }

    public static String buildInjectScript(Context context, String script) {
        StringBuilder sb = new StringBuilder();
        sb.append("var newscript = document.createElement(\"script\");");
        // The path is put inside double quotes as it is, so it must not contain a double quote or
        // a backslash.
        sb.append("newscript.src=\"" + script + "\";");
        sb.append("document.body.appendChild(newscript);");
        return sb.toString();
    }
}
