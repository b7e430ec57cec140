package p0;

/** Stand-in for Media3's ExoPlaybackException (R8 name p0.m_2). */
public final class m_2 extends i0.M_2 {
    public m_2(int n) {
        super(n);
    }
}
