// Stand-in for kotlin.jvm.internal.Intrinsics.areEqual (kotlin-stdlib) under the name the code uses.
package common.util.lang;

import kotlin.jvm.internal.Intrinsics;

public final class AdapterBinder {
    private AdapterBinder() {
    }

    public static boolean key(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }
}
