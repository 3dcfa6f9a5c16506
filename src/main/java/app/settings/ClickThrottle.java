package app.settings;

import android.os.SystemClock;

/** Switches of the trial page (its back animation and the VIP page it leads to), and the click throttle. */
public final class ClickThrottle {
    private ClickThrottle() {
    }

    public static boolean isBackAnimationEnabled() {
        return true;
    }

    public static boolean isVipPageEnabled() {
        return true;
    }

    private static long lastClick = Long.MIN_VALUE / 2;

    /** True when this click comes {@code interval} ms or more after the last click taken; it is then taken. */
    public static boolean tryClick(long interval) {
        long now = SystemClock.elapsedRealtime();
        if (now >= lastClick && now - lastClick < interval) {
            return false;
        }
        lastClick = now;
        return true;
    }

    /** {@link #tryClick} with half a second. */
    public static boolean check() {
        return tryClick(500L);
    }

    /** {@link #tryClick} with half a second. */
    public static boolean isAllowed() {
        return tryClick(500L);
    }
}
