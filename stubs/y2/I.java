package y2;

/** Stand-in for Guava's ImmutableList (R8 name y2.I) as Media3 carries it. */
public final class I {
    /** ImmutableList.of. */
    public static a0_2 s(Object element) {
        return new a0_2(element);
    }
}
