package app.editor.core.core;

import android.app.ActivityManager;
import android.content.Context;

import lib.core.app.AppContextHolder;

/**
 * What this device can do for the editor.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Whether the device renders the editor's pages itself: it has OpenGL ES 3, which the lookup filters need. */
    public static boolean isSupported() {
        ActivityManager manager = (ActivityManager) AppContextHolder.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        return manager.getDeviceConfigurationInfo().reqGlEsVersion >= 0x30000;
    }
}
