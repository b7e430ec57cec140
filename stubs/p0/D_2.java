package p0;

import android.media.AudioTrack;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Random;

/**
 * Stand-in for Media3's ExoPlayerImpl (R8 name p0.D_2). There is no media engine: the player keeps
 * what it is given (items, the media items; playWhenReady; a0, the volume; l, the listeners; i0_3,
 * the state and error) and tells its listeners when the state, the error or the volume changes.
 * Release clears it.
 */
public final class D_2 {
    public final l0.m_2 l = new l0.m_2();
    public c0_2 i0_3 = new c0_2(new h0_2(new ArrayList(), new z0.Y_2(new int[0], new Random())),
            new C_2(new Object(), null));
    public final ArrayList<i0.E_2> items = new ArrayList<>();
    public boolean playWhenReady;
    public float a0 = 1.0F;

    public final J_2 k = new J_2(this);
    public final l0.t_2 i = new l0.t_2(new Handler(Looper.getMainLooper()));
    public final b_2 A = new b_2();
    public final b_2 h = new b_2();
    public final G0.K_2 C = new G0.K_2();
    public final G0.K_2 D = new G0.K_2();
    public final c_2 B = new c_2();
    public final D0.d_2 t = new D0.h_2();
    public final q0.d_2 r = new q0.d_2();
    public final z0.q_2 q = new z0.q_2();
    public final ArrayList o = new ArrayList();
    public z0.Y_2 L = new z0.Y_2(new int[0], new Random());
    public final boolean p = true;
    public boolean G;
    public int H;
    public AudioTrack P;
    public Surface R;
    public k0.c_2 c0 = k0.c_2.b;

    public D_2(o_2 builder) {
        ((D0.h_2) t).b.o.add(new D0.c_2(r));
    }

    /** verifyApplicationThread: one thread here. */
    public void b0() {
    }

    /** isCurrentMediaItemLive: no media is tracked live here. */
    public boolean h() {
        return false;
    }

    /** getCurrentMediaItemIndex. */
    public int y() {
        return 0;
    }

    /** seekTo: nothing to seek. */
    public void n(int mediaItemIndex, long positionMs, boolean isRepeatingCurrentItem) {
    }

    /** setPlayWhenReady. */
    public void S(boolean playWhenReady) {
        this.playWhenReady = playWhenReady;
    }

    /** getCurrentWindowIndexInternal. */
    public int E(c0_2 info) {
        return 0;
    }

    /** getCurrentPosition. */
    public long A() {
        return 0;
    }

    /** getContentPositionInternal. */
    public long B(c0_2 info) {
        return 0;
    }

    /** getPeriodPositionUsOrMaskWindowPosition: no positions here. */
    public Object L(h0_2 timeline, int windowIndex, long windowPositionMs) {
        return null;
    }

    /** maskTimelineAndPosition: the new timeline, its first holder current. */
    public c0_2 K(c0_2 info, h0_2 timeline, Object periodPosition) {
        c0_2 masked = info.b(timeline.q() ? info.b : (C_2) timeline.c.get(0));
        masked.a = timeline;
        return masked;
    }

    /** updatePlaybackInfo: keeps it and tells the listeners a new state (c) and a new error (L). */
    public void Y(c0_2 info, int change, boolean itemChanged, int reason, long position, int index, boolean repeat) {
        c0_2 old = i0_3;
        i0_3 = info;
        if (info.e != old.e) {
            l.e(4, listener -> listener.c(info.e));
        }
        if (info.f != null && info.f != old.f) {
            l.e(10, listener -> listener.L(info.f));
        }
    }

    /** prepare: from idle to buffering (ended when there is nothing to play), the error cleared. */
    public void N() {
        if (i0_3.e == 1) {
            c0_2 info = i0_3.g(i0_3.a.q() ? 4 : 2);
            info.f = null;
            Y(info, 0, false, 5, 0, -1, false);
        }
    }

    /** sendRendererMessage: there are no renderers. */
    public void Q(int trackType, int messageType, Object payload) {
    }

    /** removeSurfaceCallbacks: none are set. */
    public void P() {
    }
}
