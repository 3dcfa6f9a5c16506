/*
 * Passes the value and message on to Kotlin's Intrinsics.checkNotNull, which throws when the value
 * is null.
 */
package runtime.core.internal;

import kotlin.jvm.internal.Intrinsics;

/** Null checks of this module. */
public final class AdapterBinder {
    private AdapterBinder() {
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }
}
