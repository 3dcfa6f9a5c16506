package core.store.common.common.common.cache.entity;

import core.main.common.common.DeviceUtils;

/**
 * Whether a template that is not free is still locked: until the user has unlocked every template.
 */
public final class LockState {
    private LockState() {
    }

    public static boolean isLocked(String templateId) {
        return !DeviceUtils.isUnlocked();
    }
}
