package app.browser.core.util;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebSettings;

/**
 * Settings every web view of the app starts from, and the downloads its pages start.
 */
public final class SettingsConfigurator {
    private SettingsConfigurator() {
    }

    /** The web view saves no passwords. */
    @SuppressWarnings("deprecation")
    public static void applyWebSettings(WebSettings settings) {
        settings.setSavePassword(false);
    }

    /** Hands the page's download to the system's download manager; false when it cannot take it. */
    public static boolean startDownload(Activity activity, String url, String title) {
        if (activity == null || TextUtils.isEmpty(url)) {
            return false;
        }
        try {
            DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setTitle(title);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            manager.enqueue(request);
            return true;
        } catch (RuntimeException e) {
            return false;
        }
    }
}
