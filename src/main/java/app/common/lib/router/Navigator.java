package app.common.lib.router;

import android.content.Context;

import app.core.common.util.deeplink.ActionHandler;

/**
 * Opens an in-app link through the deep-link resolver.
 */
public final class Navigator {
    private Navigator() {
    }

    public static void open(Context context, String url, int requestCode) {
        if (ActionHandler.canHandle(url)) {
            ActionHandler.navigate(url, context, null);
        }
    }
}
