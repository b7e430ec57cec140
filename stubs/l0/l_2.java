package l0;

/** Stand-in for Media3's ListenerSet.Event: what one listener is told. */
public interface l_2 {
    void a(i0.Q_2 listener);
}
