package app.common.ui.core.service.util;

/**
 * The class that the app-start set-up hands to the push SDK ({@code SortUtil.setClass}); its role is unknown.
 */
public final class RandomUtil {
    private RandomUtil() {
    }
}
