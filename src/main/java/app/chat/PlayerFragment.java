/*
 * Live stream player screen. G builds a muted player, attaches up to five click handlers, and
 * starts loading both the stream address and the order info. C, A and B start or stop the
 * keep-screen flag, playback and live-data polling as the fragment resumes, is shown or hidden, or
 * pauses; x releases the player and drops view references. A player error found on resume or on
 * show clears loaded and requests the stream again. loadTracks replaces the whole playlist with
 * one stream, bindOrder and updateActionButton render the title and the order button, and polling
 * keeps its client and job in two fields that stopPolling clears together.
 */
package app.chat;

import N.B0_2;
import N.C0_2;
import N.E0_2;

import app.viva.ClipVote;
import app.viva.LiveNow;
import app.viva.LiveNowClient;

import android.app.Activity;
import android.media.AudioTrack;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.media3.ui.PlayerView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import androidx.core.view.WindowCompat;
import kotlin.text.StringsKt;

/**
 * Плеер живой трансляции прямо в приложении.
 */
public final class PlayerFragment extends c0.u_2 {
    public ClipVote orderState;
    public p0.D_2 player;

    public TextView titleView;
    public Button actionButton;
    public ImageButton extraButton, muteButton;
    public View infoPanel;
    public TextView primaryText, secondaryText;

    // true — звук включён (громкость 1), false — выключен.
    public boolean soundOn;
    /**
     * When true, x shows the activity's top bar and navigation again and restores the system bars
     * before clearing it.
     */
    public boolean immersive;

    /**
     * Created by startPolling; stopPolling clears its running flag, ends its call and drops it.
     */
    public LiveNowClient pollState;
    /**
     * Non-null while a poll coroutine exists; startPolling uses it as the guard against a second
     * loop.
     */
    public m3.A_2 pollJob;

    // Адрес потока, который сейчас стоит в плеере.
    public String currentId;

    /**
     * Set to false whenever a player error forces a new stream request.
     */
    public boolean loaded;
    // True while the fixed stream plays because the playlist check found none.
    public boolean usingDefaultStream;

    /**
     * Tied to the main looper; x removes everything still queued on it.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Last runnable queued on mainHandler; cancelPendingTask removes it and forgets it.
     */
    public Runnable pendingTask;

    @Override
    public final View w(LayoutInflater inflater, ViewGroup container) {
        View v = inflater.inflate(2131558459, container, false);
        return v;
    }

    @Override
    public final void G(View view) {
        titleView = view.findViewById(2131362128);
        actionButton = view.findViewById(2131362434);
        extraButton = view.findViewById(2131362080);
        muteButton = view.findViewById(2131362324);
        infoPanel = view.findViewById(2131362348);
        primaryText = view.findViewById(2131362350);
        secondaryText = view.findViewById(2131362349);

        p0.o_2 builder = new p0.o_2(K());
        // l0.a_2.k receives whether builder.v is still false, and v is then set before the player
        // is built from this builder.
        l0.a_2.k(!builder.v);
        builder.v = true;
        p0.D_2 player = new p0.D_2(builder);
        this.player = player;
        // The player starts muted; the mute button, already looked up above, gets the matching
        // icon and description here.
        setSoundOn(false);

        LivePlayerListener listener = new LivePlayerListener(this);
        // LivePlayerListener is registered through player.l and receives this fragment.
        player.l.a(listener);

        PlayerView view2 = view.findViewById(2131362255);
        view2.setPlayer(player);
        view2.setShowFastForwardButton(false);
        view2.setShowRewindButton(false);
        view2.setShowNextButton(false);
        view2.setShowPreviousButton(false);
        // Besides the show flags, two controls found by id inside the PlayerView are set to GONE;
        // an id that is not found is skipped.
        View ffButton = view2.findViewById(2131362043);
        if (ffButton != null) {
            ffButton.setVisibility(View.GONE);
        }
        View rwButton = view2.findViewById(2131362044);
        if (rwButton != null) {
            rwButton.setVisibility(View.GONE);
        }

        // Must follow the player assignment, because launchPlayerRefresh returns at once while
        // player is null.
        launchPlayerRefresh();

        // Each ActionClickListener gets this fragment and an index from 0 to 4 that picks its
        // action; the first and last views are used without a null check, while the other three
        // are skipped when missing.
        view.findViewById(2131362222)
                .setOnClickListener(
                        new ActionClickListener(this, 0));

        if (actionButton != null) {
            actionButton.setOnClickListener(
                    new ActionClickListener(this, 1));
        }
        if (extraButton != null) {
            extraButton.setOnClickListener(
                    new ActionClickListener(this, 2));
        }
        if (muteButton != null) {
            muteButton.setOnClickListener(
                    new ActionClickListener(this, 3));
        }
        view.findViewById(2131362351)
                .setOnClickListener(
                        new ActionClickListener(this, 4));

        launchOrderRefresh();
    }

    @Override
    public final void C() {
        // This is the same resume sequence as A(false). A fragment hidden behind another screen
        // only refreshes its order info; A(false) starts the rest when it is shown.
        R = true;
        if (q()) {
            launchOrderRefresh();
            return;
        }
        setKeepScreenOn(true);
        p0.m_2 error;
        if (player != null) {
            player.b0();
            error = player.i0_3.f;
        } else {
            error = null;
        }
        // Плеер упал с ошибкой — заново запрашиваем поток.
        if (error != null) {
            loaded = false;
            launchPlayerRefresh();
        } else {
            // With no error, n is called with the current y() when h() is true, and then S(true)
            // runs.
            if (player != null && player.h()) {
                player.n(player.y(), -9223372036854775807L, false);
            }
            if (player != null) {
                player.S(true);
            }
        }
        // Order info and polling restart on every resume that reaches this point; startPolling
        // ignores the call while a poll job exists.
        launchOrderRefresh();
        startPolling();
    }

    /**
     * Both branches may run repeatedly: startPolling ignores a second start and stopPolling does
     * nothing with no poll running; the hidden branch does not refresh order info.
     */
    @Override
    public final void A(boolean hidden) {
        if (!hidden) {
            setKeepScreenOn(true);
            p0.m_2 error;
            if (player != null) {
                player.b0();
                error = player.i0_3.f;
            } else {
                error = null;
            }
            if (error != null) {
                loaded = false;
                launchPlayerRefresh();
            } else {
                if (player != null && player.h()) {
                    player.n(player.y(), -9223372036854775807L, false);
                }
                if (player != null) {
                    player.S(true);
                }
            }
            launchOrderRefresh();
            startPolling();
        } else {
            // Ушли с экрана: гасим удержание экрана, воспроизведение и опрос.
            setKeepScreenOn(false);
            if (player != null) {
                player.S(false);
            }
            stopPolling();
        }
    }

    @Override
    public final void B() {
        // On pause, the screen flag, the player and polling are all stopped. C() restarts them
        // unless the fragment is hidden.
        R = true;
        setKeepScreenOn(false);
        if (player != null) {
            player.S(false);
        }
        stopPolling();
    }

    @Override
    public final void x() {
        // The keep-screen flag and every task queued on the main handler are cleared first, so
        // nothing posted earlier runs against the views nulled next.
        setKeepScreenOn(false);
        cancelPendingTask();
        mainHandler.removeCallbacksAndMessages(null);
        // Сброс ссылок на view.
        infoPanel = null;
        primaryText = null;
        secondaryText = null;
        muteButton = null;

        stopPolling();

        // Immersive mode is undone only when it was set: bars found by id are made visible, a
        // window controller picked by API level (30 and up, 26 and up, older) gets Y(7), and the
        // window fits system windows again.
        if (immersive) {
            c0.w_2 host = H;
            // With no host the activity is null and the restore is skipped, yet immersive is still
            // cleared below.
            Activity a =
                    (host == null) ? null : (h.j_2) host.n;
            if (a != null) {
                View topbar = a.findViewById(2131362403);
                if (topbar != null) {
                    topbar.setVisibility(View.VISIBLE);
                }
                View nav = a.findViewById(2131361892);
                if (nav != null) {
                    nav.setVisibility(View.VISIBLE);
                }
                Window w = a.getWindow();
                View decorView = a.getWindow().getDecorView();
                A.b_2 keyboardController = new A.b_2(decorView);
                int sdk = Build.VERSION.SDK_INT;
                C3.e wic;
                if (sdk >= 30) {
                    E0_2 controller30 = new E0_2(w.getInsetsController(), keyboardController);
                    wic = controller30;
                    controller30.j = w;
                } else {
                    wic = sdk >= 26 ? new C0_2(w, keyboardController) : new B0_2(w, keyboardController);
                }
                wic.Y(7);
                WindowCompat.setDecorFitsSystemWindows(a.getWindow(), true);
            }
            immersive = false;
        }

        // Освобождаем плеер.
        p0.D_2 player = this.player;
        if (player != null) {
            // Logs a release line with the player's identity hash and the module list, which is
            // read under the class lock.
            StringBuilder builder = new StringBuilder("Release ")
                    .append(Integer.toHexString(System.identityHashCode(player))).append(" [AndroidXMedia3/1.4.1] [")
                    .append(l0.x_2.e).append("] [");
            HashSet registeredModules = i0.F_2.a;
            String modules;
            synchronized (i0.F_2.class) {
                modules = i0.F_2.b;
            }
            l0.a_2.t("ExoPlayerImpl", builder.append(modules).append("]").toString());
            player.b0();
            if (l0.x_2.a < 21) {
                AudioTrack track = player.P;
                if (track != null) {
                    track.release();
                    player.P = null;
                }
            }
            player.A.f();
            player.C.getClass();
            G0.K_2 lock = player.D;
            lock.getClass();
            lock.getClass();
            p0.c_2 audioFocus = player.B;
            audioFocus.c = null;
            audioFocus.a();
            audioFocus.b(0);
            if (!player.k.x()) {
                player.l.e(10, new B0.c_2(21));
            }
            player.l.d();
            player.i.a.removeCallbacksAndMessages(null);
            D0.d_2 bandwidthMeter = player.t;
            q0.d_2 analytics = player.r;
            CopyOnWriteArrayList listeners = (CopyOnWriteArrayList) ((D0.h_2) bandwidthMeter).b.o;
            // Listeners whose target is this player's analytics collector are flagged and removed;
            // removing during the loop works because a CopyOnWriteArrayList iterator walks a
            // snapshot.
            for (D0.c_2 listener : (CopyOnWriteArrayList<D0.c_2>) listeners) {
                if (listener.b == analytics) {
                    listener.c = true;
                    listeners.remove(listener);
                }
            }
            p0.c0_2 info = player.i0_3;
            if (info.p) {
                player.i0_3 = info.a();
            }
            p0.c0_2 idleInfo = player.i0_3.g(1);
            player.i0_3 = idleInfo;
            p0.c0_2 resetInfo = idleInfo.b(idleInfo.b);
            player.i0_3 = resetInfo;
            resetInfo.q = resetInfo.s;
            player.i0_3.r = 0L;
            q0.d_2 collector = player.r;
            l0.t_2 collectorHandler = collector.u;
            l0.a_2.l(collectorHandler);
            collectorHandler.c(new PlayerRunnable(18, collector));
            player.h.a();
            player.P();
            // The output surface, if one is held, is released and the reference dropped.
            Surface surface = player.R;
            if (surface != null) {
                surface.release();
                player.R = null;
            }
            player.c0 = k0.c_2.b;
        }
        // Nulled after release, so setSoundOn(), launchPlayerRefresh() and loadTracks() do nothing
        // from now on.
        this.player = null;
        titleView = null;
        actionButton = null;
        extraButton = null;
        R = true;
    }

    /**
     * Ставим в плеер один поток по адресу url и запускаем воспроизведение.
     */
    public static final void loadTracks(PlayerFragment fragment, String url) {
        p0.D_2 player = fragment.player;
        if (player != null) {
            // currentId records the url before loading, so it names the requested stream even if
            // the load later fails.
            fragment.currentId = url;
            // The url becomes a one-item list; the loop below still handles any count q.
            y2.a0_2 mediaItems = y2.I.s(i0.E_2.a(url));
            player.b0();
            ArrayList sources = new ArrayList<>();
            for (int i = 0; i < mediaItems.q; i++) {
                i0.E_2 item = (i0.E_2) mediaItems.get(i);
                sources.add(player.q.d(item));
            }
            player.b0();
            player.E(player.i0_3);
            player.A();
            player.H++;
            ArrayList holders = player.o;
            // Every existing holder is removed from the end backwards, and the shuffle order is
            // rebuilt without them: indices below size are dropped, other non-negative ones shift
            // down by size, negative ones stay. With size 2, [1, 3, 0, 2] becomes [1, 0].
            if (!holders.isEmpty()) {
                int size = holders.size();
                for (int i = size - 1; i >= 0; i--) {
                    holders.remove(i);
                }
                z0.Y_2 order = player.L;
                int[] indices = order.b;
                int[] remaining = new int[indices.length - size];
                int removed = 0;
                for (int i = 0; i < indices.length; i++) {
                    int index = indices[i];
                    if (index >= 0 && index < size) {
                        removed++;
                    } else {
                        int target = i - removed;
                        if (index >= 0) {
                            index -= size;
                        }
                        remaining[target] = index;
                    }
                }
                player.L = new z0.Y_2(remaining, new Random(order.a.nextLong()));
            }
            ArrayList added = new ArrayList<>();
            for (int i = 0; i < sources.size(); i++) {
                // New holders wrap each source with player.p and are inserted from position 0
                // upwards, so the list ends up in source order.
                p0.Z_2 holder = new p0.Z_2((z0.a_2) sources.get(i), player.p);
                added.add(holder);
                holders.add(i, new p0.C_2(holder.b, holder.a));
            }
            // The shuffle order grows by the number of added sources before the timeline is built
            // from the holders and that order.
            player.L = player.L.a(added.size());
            p0.h0_2 timeline = new p0.h0_2(holders, player.L);
            boolean empty = timeline.q();
            int windowCount = timeline.d;
            if (!empty && -1 >= windowCount) {
                throw new i0.r_2();
            }
            int windowIndex = timeline.a(player.G);
            p0.c0_2 info = player.K(player.i0_3, timeline, player.L(timeline, windowIndex, -9223372036854775807L));
            int state = info.e;
            // The state from K is kept when windowIndex is -1 or the state is 1; otherwise it
            // becomes 2 if windowIndex lies inside a non-empty timeline and 4 if not. One stream,
            // window 0, state 3 gives 2.
            if (windowIndex != -1 && state != 1) {
                if (!timeline.q() && windowIndex < windowCount) {
                    state = 2;
                } else {
                    state = 4;
                }
            }
            p0.c0_2 newInfo = info.g(state);
            long startPosition = l0.x_2.N(-9223372036854775807L);
            z0.Y_2 shuffleOrder = player.L;
            // The new holders, shuffle order, window index and start position go to player.k.u in
            // one message, and Y then publishes the new info.
            player.k.u.a(17, new p0.G_2(added, shuffleOrder, windowIndex, startPosition)).b();
            player.Y(newInfo, 0, !player.i0_3.b.a.equals(newInfo.b.a) && !player.i0_3.a.q(), 4, player.B(newInfo), -1, false);
            player.N();
            player.S(true);
        }
    }

    /**
     * Any of the three views that is null, as after x, is skipped, so a call after teardown
     * changes nothing.
     */
    public static final void showInfo(PlayerFragment fragment, String primary, String secondary) {
        TextView primaryText = fragment.primaryText;
        if (primaryText != null) {
            primaryText.setText(primary);
        }
        TextView secondaryText = fragment.secondaryText;
        if (secondaryText != null) {
            secondaryText.setText(secondary);
        }
        View infoPanel = fragment.infoPanel;
        if (infoPanel != null) {
            infoPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The flag is set on the host activity's window; with no host, activity or window the call
     * returns without effect.
     */
    public final void setKeepScreenOn(boolean keepOn) {
        c0.w_2 host = H;
        Activity activity =
                (host == null) ? null : (h.j_2) host.n;
        Window window = (activity == null) ? null : activity.getWindow();
        if (window == null) {
            return;
        }
        if (keepOn) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    /**
     * Called from G, C and the shown branch of A, with no player check, unlike
     * launchPlayerRefresh.
     */
    public final void launchOrderRefresh() {
        LoadInfoTaskKt.loadInfo(this);
    }

    public final void launchPlayerRefresh() {
        // Without a player, as after x, no stream address is requested.
        if (player == null) {
            return;
        }
        LoadStreamUrlTaskKt.loadStreamUrl(this);
    }

    /**
     * Прорисовываем UI (подпись, кнопка заказа).
     */
    public final void bindOrder(LiveNow live, ClipVote vote) {
        // Title choice: "artist — title" when both are non-blank, else program when non-blank,
        // else a fixed string resource. Artist A, blank title and program P give P.
        String title = (!StringsKt.isBlank(live.artist) && !StringsKt.isBlank(live.title))
                ? live.artist + " — " + live.title
                : !StringsKt.isBlank(live.program) ? live.program : l(2131886237);
        if (titleView != null) {
            titleView.setText(title);
        }
        updateActionButton(vote);
    }

    public final void setSoundOn(boolean on) {
        // soundOn is stored first, so it reflects the request even when no player exists.
        soundOn = on;
        p0.D_2 ply = player;
        if (ply != null) {
            float target = on ? 1.0F : 0.0F;
            ply.b0();
            // The target is clamped to 0..1 and applied only when it differs from a0: Q gets it
            // scaled by B.g and listeners on l get a volume event.
            float volume = l0.x_2.i(target, 0.0F, 1.0F);
            if (ply.a0 != volume) {
                ply.a0 = volume;
                ply.Q(1, 2, ply.B.g * volume);
                p0.s_2 volumeEvent = new p0.s_2(volume);
                ply.l.e(22, volumeEvent);
            }
        }
        // Icon and description follow the new setting and are skipped once x has nulled
        // muteButton.
        if (muteButton != null) {
            muteButton.setImageResource(
                    on ? 2131230973 : 2131230972);
        }
        if (muteButton != null) {
            muteButton.setContentDescription(
                    on ? l(2131886234) : l(2131886235));
        }
    }

    // ── Polling ──

    public final void startPolling() {
        if (pollJob != null) {
            return; // идёт
        }
        // A fresh LiveNowClient with a ChartUpdateAction for this fragment is made on each start;
        // client and job are stored together so stopPolling can end both.
        LiveNowClient state =
                new LiveNowClient(
                        new ChartUpdateAction(this));
        pollState = state;
        pollJob = m3.x_2.k(
                androidx.lifecycle.H_2.d(m()), m3.E_2.b, new EventStreamLoop(state, null), 2);
    }

    public final void stopPolling() {
        LiveNowClient state = pollState;
        if (state != null) {
            // running is cleared and the open call ended with d() before the job is cancelled;
            // both fields are nulled so the next startPolling begins afresh, and with nothing
            // running the method only clears them.
            state.running = false;
            y3.j_2 listener = state.call;
            if (listener != null) {
                listener.d();
            }
        }
        pollState = null;
        m3.A_2 job = pollJob;
        if (job != null) {
            m3.x_2.c(job);
        }
        pollJob = null;
    }

    // ── Order button state ──

    public final void updateActionButton(ClipVote vote) {
        Button btn = actionButton;
        if (btn == null) {
            return;
        }
        // No vote hides the button; a vote already cast keeps it visible but disabled at 0.6 alpha
        // with the other label.
        if (vote == null) {
            btn.setVisibility(View.GONE);
            return;
        }
        btn.setVisibility(View.VISIBLE);
        boolean disabled = vote.voted;
        btn.setEnabled(!disabled);
        btn.setAlpha(disabled ? 0.6f : 1f);
        btn.setText(disabled ? 2131886239 : 2131886238);
    }

    /**
     * Removes only this runnable from the handler; with none queued it just clears the field.
     */
    public final void cancelPendingTask() {
        Runnable r = pendingTask;
        if (r != null) {
            mainHandler.removeCallbacks(r);
        }
        pendingTask = null;
    }
}
