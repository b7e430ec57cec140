package p0;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Stand-in for Media3's ExoPlayerImplInternal: no playback thread; message 17 hands the media to the player. */
public final class J_2 implements Handler.Callback {
    public final l0.t_2 u = new l0.t_2(new Handler(Looper.getMainLooper(), this));
    private final D_2 player;

    J_2(D_2 player) {
        this.player = player;
    }

    /** release: done in time. */
    public boolean x() {
        u.a.removeCallbacksAndMessages(null);
        player.items.clear();
        return true;
    }

    @Override
    public boolean handleMessage(Message message) {
        player.items.clear();
        for (Object holder : ((G_2) message.obj).a) {
            player.items.add(((Z_2) holder).a.item);
        }
        return true;
    }
}
