package l0;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for Media3's ListenerSet: the player's listeners, each told an event at once. */
public final class m_2 {
    public final CopyOnWriteArrayList<i0.Q_2> listeners = new CopyOnWriteArrayList<>();

    /** add. */
    public void a(i0.Q_2 listener) {
        listeners.add(listener);
    }

    /** sendEvent. */
    public void e(int event, l_2 call) {
        for (i0.Q_2 listener : listeners) {
            call.a(listener);
        }
    }

    /** release. */
    public void d() {
        listeners.clear();
    }
}
