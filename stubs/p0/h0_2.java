package p0;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Media3's PlaylistTimeline (R8 name p0.h0_2): c the holders (C_2), d their count. */
public final class h0_2 {
    public final List c;
    public final int d;

    public h0_2(List holders, z0.Y_2 shuffleOrder) {
        c = new ArrayList(holders);
        d = c.size();
    }

    /** isEmpty. */
    public boolean q() {
        return d == 0;
    }

    /** getFirstWindowIndex. */
    public int a(boolean shuffleModeEnabled) {
        return d == 0 ? -1 : 0;
    }
}
