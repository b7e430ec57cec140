package p0;

/**
 * Stand-in for Media3's PlaybackInfo (R8 name p0.c0_2): a the timeline, b the current holder,
 * e the state (1 idle, 2 buffering, 3 ready, 4 ended), f the error; q, r, s the positions.
 */
public final class c0_2 implements Cloneable {
    public h0_2 a;
    public C_2 b;
    public int e = 1;
    public m_2 f;
    public boolean p;
    public long q;
    public long r;
    public long s;

    public c0_2(h0_2 timeline, C_2 periodId) {
        a = timeline;
        b = periodId;
    }

    /** A copy (copyWithEstimatedPosition: nothing moves here). */
    public c0_2 a() {
        try {
            return (c0_2) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** copyWithPlaybackState. */
    public c0_2 g(int state) {
        c0_2 copy = a();
        copy.e = state;
        return copy;
    }

    /** copyWithLoadingMediaPeriodId. */
    public c0_2 b(C_2 periodId) {
        c0_2 copy = a();
        copy.b = periodId;
        return copy;
    }
}
