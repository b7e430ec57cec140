package collections;

import java.util.List;

/** Stand-in for Kotlin's take(n) under a readable name; hands on to kotlin.collections. */
public final class ListOps {
    public static <T> List<T> take(Iterable<T> items, int n) {
        return kotlin.collections.CollectionsKt.take(items, n);
    }
}
