package i0;

/** Stand-in for Media3's PlaybackException (R8 name i0.M_2): an error with its code n. */
public class M_2 extends Exception {
    public final int n;

    public M_2(int n) {
        super("Playback error " + n);
        this.n = n;
    }
}
