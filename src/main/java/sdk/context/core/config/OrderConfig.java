package sdk.context.core.config;

import com.photo.edit.free.CameraApp;

import lib.device.info.DeviceInfo;

/**
 * The key the app-start set-up compares: the channel (installer package) the app came from, or null if unknown.
 */
public final class OrderConfig {
    private OrderConfig() {
    }

    public static String getKey() {
        return DeviceInfo.getChannel(CameraApp.getGlobalContext());
    }
}
