package S2;

/** Stand-in for kotlin.Unit (R8 name S2.h_2). */
public final class h_2 {
    public static final h_2 c = new h_2();
}
