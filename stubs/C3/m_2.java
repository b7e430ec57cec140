package C3;

/** Stand-in for Kotlin's lazy() (R8 name C3.m_2.o0); hands on to kotlin.LazyKt. */
public final class m_2 {
    public static S2.b_2 o0(d3.a_2 initializer) {
        return new S2.b_2(kotlin.LazyKt.lazy(initializer));
    }
}
