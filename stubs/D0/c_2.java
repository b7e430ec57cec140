package D0;

/** Stand-in for Media3's bandwidth listener entry (R8 name D0.c_2): b the listener, c released. */
public final class c_2 {
    public final Object b;
    public boolean c;

    public c_2(Object listener) {
        b = listener;
    }
}
