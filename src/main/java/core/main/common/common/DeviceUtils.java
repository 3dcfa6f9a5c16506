package core.main.common.common;

import core.vip.internal.PurchaseStatusHelper;

/**
 * Whether this device's user has unlocked every template (a paid VIP).
 */
public final class DeviceUtils {
    private DeviceUtils() {
    }

    public static boolean isUnlocked() {
        return PurchaseStatusHelper.getStatus() == 1;
    }
}
