package app.ad.common.loader.params.util;

import java.util.HashSet;
import java.util.Set;

/**
 * The items that a rewarded ad has unlocked in this run, by id.
 */
public final class AdLoaderParams {
    private static final Set<Integer> UNLOCKED = new HashSet<>();

    private AdLoaderParams() {
    }

    /** Whether a rewarded ad has unlocked the item. */
    public static synchronized boolean provider(int id) {
        return UNLOCKED.contains(id);
    }

    public static synchronized void unlock(int id) {
        UNLOCKED.add(id);
    }
}
