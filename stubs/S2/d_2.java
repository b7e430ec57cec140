package S2;

/** Stand-in for kotlin.Pair (R8 name S2.d_2): n is first, o is second. */
public final class d_2 {
    public final Object n;
    public final Object o;

    public d_2(Object first, Object second) {
        this.n = first;
        this.o = second;
    }
}
