package p0;

/** Stand-in for the parts ExoPlayerImpl switches off on release (noisy-audio receiver f, track selector a). */
public final class b_2 {
    public void a() {
    }

    public void f() {
    }
}
