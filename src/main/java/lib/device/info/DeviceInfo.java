package lib.device.info;

import android.content.Context;
import android.provider.Settings;

/**
 * Identity of this device and of the channel the app came from.
 */
public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** The Android ID, or null if there is none. */
    public static final String getDeviceId(Context context) {
        if (context == null) {
            return null;
        }
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The package that installed the app (its distribution channel), or null if unknown. */
    public static final String getChannel(Context context) {
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
