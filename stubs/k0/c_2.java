package k0;

/** Stand-in for Media3's CueGroup (R8 name k0.c_2): only the empty group. */
public final class c_2 {
    public static final c_2 b = new c_2();
}
