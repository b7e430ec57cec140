package collections;

/** Stand-in for Kotlin's collectionSizeOrDefault(10) under a readable name. */
public final class IterableUtils {
    public static int collectionSizeOrDefault(Iterable<?> items) {
        return kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10);
    }
}
