package lib.sdk.util;

/**
 * String helpers of the app-start set-up.
 */
public final class AdapterBinder {
    private AdapterBinder() {
    }

    /** Whether the two names are equal (both null counts as equal). */
    public static boolean isSameProcess(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** The two parts joined ("null" for a null first part). */
    public static String buildSuffix(String first, Object second) {
        return String.valueOf(first) + second;
    }
}
