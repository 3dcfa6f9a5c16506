package app.settings;

/** Switches of the trial page: its back animation and the VIP page it leads to. */
public final class ClickThrottle {
    private ClickThrottle() {
    }

    public static boolean isBackAnimationEnabled() {
        return true;
    }

    public static boolean isVipPageEnabled() {
        return true;
    }
}
