package sdk.app.context;

import com.photo.edit.free.CameraApp;

import lib.device.info.DeviceInfo;

/**
 * The ids of this install that the sign-in SDK's config reports, read through the application context.
 */
public final class AppContextHolder {
    private AppContextHolder() {
    }

    /** The Android ID of this device, or null if there is none. */
    public static String getResourceId() {
        return DeviceInfo.getDeviceId(CameraApp.getGlobalContext());
    }

    /** The channel (installer package) the app came from, or null if unknown. */
    public static String getChannelId() {
        return DeviceInfo.getChannel(CameraApp.getGlobalContext());
    }
}
