// Stand-in for kotlin.Pair (kotlin-stdlib): a thin holder of one kotlin Pair.
package support;

import kotlin.Pair;

public final class KeyValuePair<A, B> {
    private final Pair<A, B> pair;

    public KeyValuePair(Pair<A, B> pair) {
        this.pair = pair;
    }

    public final Pair<A, B> toPair() {
        return pair;
    }
}
