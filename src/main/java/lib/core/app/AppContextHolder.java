package lib.core.app;

import android.content.Context;

import com.photo.edit.free.CameraApp;

/**
 * The application context, as set by {@link CameraApp}.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    public static final Context getContext() {
        return CameraApp.getGlobalContext();
    }
}
