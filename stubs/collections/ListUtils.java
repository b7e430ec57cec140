package collections;

import java.util.List;

/** Stand-in for Kotlin's listOf under a readable name; hands on to kotlin.collections. */
public final class ListUtils {
    public static List<Object> listOf(Object[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
