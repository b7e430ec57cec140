package p0;

import java.util.List;

/** Stand-in for Media3's MediaSourceListUpdateMessage (R8 name p0.G_2): the holders (Z_2) to play. */
public final class G_2 {
    public final List a;

    public G_2(List holders, z0.Y_2 shuffleOrder, int windowIndex, long positionUs) {
        a = holders;
    }
}
