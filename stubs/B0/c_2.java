package B0;

/**
 * Stand-in for Media3's listener-event lambdas merged by id (R8 name B0.c_2). Only id 21 is used:
 * the player error (code 1003, timeout) that ExoPlayerImpl's release sends when the internal
 * player does not stop in time.
 */
public final class c_2 implements l0.l_2 {
    public c_2(int id) {
    }

    @Override
    public void a(i0.Q_2 listener) {
        listener.L(new p0.m_2(1003));
    }
}
