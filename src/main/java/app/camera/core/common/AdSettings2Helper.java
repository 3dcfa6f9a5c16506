package app.camera.core.common;

import core.vip.internal.PurchaseStatusHelper;

/**
 * Whether the user is VIP (paid), which saves without an ad first.
 */
public final class AdSettings2Helper {
    private AdSettings2Helper() {
    }

    public static boolean isEnabled() {
        return PurchaseStatusHelper.getStatus() == 1;
    }
}
