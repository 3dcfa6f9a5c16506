// Stand-in for kotlin.jvm.internal.Intrinsics (kotlin-stdlib) under the names the code uses: key = areEqual,
// description = checkNotNull, quality = stringPlus.
package common.util.binder;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterBinder {
    private AdapterBinder() {
    }

    public static boolean key(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void description(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static String quality(String a, Object b) {
        return Intrinsics.stringPlus(a, b);
    }
}
