package p0;

import android.content.Context;

/** Stand-in for Media3's ExoPlayer.Builder (R8 name p0.o_2): v is set once a player is built. */
public final class o_2 {
    public boolean v;

    public o_2(Context context) {
    }
}
