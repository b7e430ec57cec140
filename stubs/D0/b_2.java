package D0;

import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for Media3's BandwidthMeter.EventListener.EventDispatcher: o holds the listeners (D0.c_2). */
public final class b_2 {
    public final CopyOnWriteArrayList<c_2> o = new CopyOnWriteArrayList<>();
}
