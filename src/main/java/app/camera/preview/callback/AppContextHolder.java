package app.camera.preview.callback;

import android.content.Context;

import java.io.File;

/**
 * The app context as the camera's storage paths see it.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static AppContext getContext() {
        Context context = lib.core.app.AppContextHolder.getContext();
        return context == null ? null : new AppContext(context);
    }

    /** The app's external folders. */
    public static final class AppContext {
        private final Context context;

        AppContext(Context context) {
            this.context = context;
        }

        /** The path of the app's external folder {@code name}, or null when there is no external storage. */
        public String getExternalDir(String name) {
            File dir = context.getExternalFilesDir(name);
            return dir == null ? null : dir.getAbsolutePath();
        }
    }
}
