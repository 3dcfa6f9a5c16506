// Stand-in for kotlin.collections.MapsKt.mapOf / mutableMapOf (kotlin-stdlib).
package support.collections;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

import support.KeyValuePair;

public final class MapBuilder {
    private MapBuilder() {
    }

    @SafeVarargs
    public static final <K, V> Map<K, V> build(KeyValuePair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(toPairs(pairs));
    }

    @SafeVarargs
    public static final <K, V> Map<K, V> buildMutable(KeyValuePair<? extends K, ? extends V>... pairs) {
        return MapsKt.mutableMapOf(toPairs(pairs));
    }

    @SuppressWarnings("unchecked")
    private static <K, V> Pair<K, V>[] toPairs(KeyValuePair<? extends K, ? extends V>[] pairs) {
        Pair<K, V>[] result = new Pair[pairs.length];
        for (int i = 0; i < pairs.length; i++) {
            result[i] = (Pair<K, V>) pairs[i].toPair();
        }
        return result;
    }
}
