package app.locale;

import java.util.Locale;

/**
 * The locale the app shows its texts in.
 */
public final class LocaleHelper {
    private LocaleHelper() {
    }

    public static Locale current() {
        return Locale.getDefault();
    }
}
