/*
 * Compares two broadcast actions with TextUtils.equals, so two nulls match and null never matches
 * a string.
 */
package common.core.util;

import android.text.TextUtils;

/**
 * Matching of broadcast actions.
 */
public final class ActionMatcher {
    private ActionMatcher() {
    }

    public static boolean matches(String expected, String action) {
        return TextUtils.equals(expected, action);
    }
}
