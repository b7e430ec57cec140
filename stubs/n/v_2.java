package n;

/** Stand-in for okhttp3.Request (R8 name n.v_2): holds the real request. */
public final class v_2 {
    public final okhttp3.Request r;

    public v_2(okhttp3.Request r) {
        this.r = r;
    }
}
