package app.main.common.device;

import core.vip.internal.PurchaseStatusHelper;

/**
 * The user's state on this device.
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    /** Whether the user is VIP: the billing plug-in's purchase status 1. */
    public static boolean isVip() {
        return PurchaseStatusHelper.getStatus() == 1;
    }
}
