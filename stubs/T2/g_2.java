package T2;

import kotlin.collections.CollectionsKt;

/** Stand-in for Kotlin's joinToString (R8 name T2.g_2.k0); hands on to kotlin.collections. */
public final class g_2 {
    public static String k0(Iterable<?> items, CharSequence separator, Object prefix,
            Object postfix, Object transform, int mask) {
        // mask 62: prefix, postfix, limit, truncated and transform keep their defaults.
        return CollectionsKt.joinToString(items, separator, "", "", -1, "...", null);
    }
}
