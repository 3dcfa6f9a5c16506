// Stand-in for kotlin.jvm.internal.Intrinsics (kotlin-stdlib) under the names the code uses: joinPath = stringPlus,
// matches = areEqual, ensureDir = checkNotNullExpressionValue.
package runtime.base.util;

import kotlin.jvm.internal.Intrinsics;

public final class ValueUtils {
    private ValueUtils() {
    }

    public static String joinPath(String a, Object b) {
        return Intrinsics.stringPlus(a, b);
    }

    public static boolean matches(Object a, Object b) {
        return Intrinsics.areEqual(a, b);
    }

    public static void ensureDir(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }
}
