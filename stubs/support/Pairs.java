// Stand-in for kotlin.TuplesKt.to (kotlin-stdlib).
package support;

import kotlin.TuplesKt;

public final class Pairs {
    private Pairs() {
    }

    /**
     * Unlike Kotlin's `to`, which returns the Pair itself, this returns the Pair wrapped in a
     * KeyValuePair, from which toPair() gives it back.
     */
    public static final <A, B> KeyValuePair<A, B> pair(A first, B second) {
        return new KeyValuePair<>(TuplesKt.to(first, second));
    }
}
