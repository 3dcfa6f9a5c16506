// Stand-in for kotlin.jvm.internal.Intrinsics.stringPlus / areEqual (kotlin-stdlib).
package support.jvm.internal;

import kotlin.jvm.internal.Intrinsics;

public final class ObjectOps {
    private ObjectOps() {
    }

    public static final String join(String first, Object second) {
        return Intrinsics.stringPlus(first, second);
    }

    public static final boolean equal(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
