package app.core.common.navigation.router;

import android.content.Context;
import android.net.Uri;

import velvolor.WebPageActivity;

/**
 * The app's link router, installed into the deep-link resolver ({@code deeplink.ActionHandler}): web links
 * (http, https) open in the app's web page.
 */
public final class AdSettings2 {

    public boolean canOpen(String url) {
        String scheme = resolveUri(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    public Uri resolveUri(String url) {
        return Uri.parse(url);
    }

    /**
     * Opens {@code url} when it can. The web page takes the URL only, so the request code, the extra and the
     * flag the resolver hands on are not used.
     */
    public void launch(Context context, String url, int requestCode, String extra, boolean flag) {
        if (canOpen(url)) {
            WebPageActivity.label.onClick(context, url);
        }
    }
}
