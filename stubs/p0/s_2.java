package p0;

/** Stand-in for ExoPlayerImpl's lambda (R8 name p0.s_2) that tells a listener the new volume. */
public final class s_2 implements l0.l_2 {
    public final float a;

    public s_2(float volume) {
        a = volume;
    }

    @Override
    public void a(i0.Q_2 listener) {
        listener.K(a);
    }
}
