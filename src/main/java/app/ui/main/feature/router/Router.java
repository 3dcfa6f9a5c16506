package app.ui.main.feature.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import lib.core.app.AppContextHolder;

/**
 * Opens the screens of the main screen's feature routes.
 */
public final class Router {
    private Router() {
    }

    /** Starts {@code screen}; a missing route opens nothing. */
    public static void navigate(Class<? extends Activity> screen) {
        if (screen == null) {
            return;
        }
        Context context = AppContextHolder.getContext();
        context.startActivity(new Intent(context, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
