package velvolor;

import android.app.Activity;

/** Opens a link of the app in its web page. */
public final class LinkOpener {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public void open(Activity activity, String url) {
            WebPageActivity.label.onClick(activity, url);
        }
    }
}
