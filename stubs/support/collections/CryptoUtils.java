// Stand-in for kotlin.collections.MapsKt.toSortedMap (kotlin-stdlib): the signed parameters in key order.
package support.collections;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class CryptoUtils {
    private CryptoUtils() {
    }

    public static final <K extends Comparable<? super K>, V> Map<K, V> encode(Map<? extends K, ? extends V> map) {
        return MapsKt.toSortedMap(map);
    }
}
