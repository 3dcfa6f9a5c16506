// Stand-in for kotlin.collections.CollectionsKt.emptyList (kotlin-stdlib).
package support.collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListUtils {
    private ListUtils() {
    }

    public static final <T> List<T> emptyList() {
        return CollectionsKt.emptyList();
    }
}
