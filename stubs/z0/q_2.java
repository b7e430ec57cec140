package z0;

/** Stand-in for Media3's DefaultMediaSourceFactory: one source for each media item (d). */
public final class q_2 {
    public a_2 d(i0.E_2 item) {
        return new a_2(item);
    }
}
