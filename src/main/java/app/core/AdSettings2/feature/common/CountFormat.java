package app.core.AdSettings2.feature.common;

import java.util.Locale;

/**
 * Formats the number of selected photos for the template strip.
 */
public final class CountFormat {
    private CountFormat() {
    }

    public static String format(int count) {
        return String.format(Locale.getDefault(), "%d", count);
    }
}
