/*
 * Runs MainActivity under Robolectric and drives its live PlayerFragment: picking the stream from
 * the server's playlist or a fixed fallback, now-playing text and clip voting from the event
 * stream, mute, the info panel and full screen, error and buffering handling, and stopping the
 * event stream while hidden. open() builds the activity and waits until a resumed PlayerFragment
 * has a media item queued; tearDown destroys the controller unless a test already did so and set
 * it to null. Views are looked up in live.T by resource id, and server behaviour is steered
 * through StandInServer's static fields such as iptv and trackMillis.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.viva.ClipVote;
import app.viva.LiveNowClient;
import ru.ixnoria.ultra.MainActivity;
import server.StandInServer;
import testing.Robo;

@RunWith(RobolectricTestRunner.class)
public class PlayerFragmentTest {
    /**
     * The fallback stream the fragment must switch to when the playlist yields no usable entry or
     * the first playback error occurs.
     */
    private static final String FIXED = "https://hls.goodgame.ru/hls/180805.m3u8";

    private ActivityController<MainActivity> controller;
    private PlayerFragment live;

    @Before
    public void setUp() {
        Robo.server();
        // The live track stays put unless a test moves it on.
        StandInServer.trackMillis = 600_000;
    }

    @After
    public void tearDown() {
        // Tests that destroy the controller themselves set it to null, so it is not torn down
        // twice.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Opens the app's main screen on its first tab and waits for a stream in the player. */
    private void open() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The fragment list is scanned again on each check because the PlayerFragment may not be
        // resumed yet; the wait needs both a resumed fragment and a non-empty live.player.items.
        Robo.await(() -> {
            for (Object f : controller.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof PlayerFragment && ((PlayerFragment) f).isResumed()) {
                    live = (PlayerFragment) f;
                }
            }
            return live != null && !live.player.items.isEmpty();
        });
    }

    private String text(int id) {
        return ((TextView) live.T.findViewById(id)).getText().toString();
    }

    /**
     * The URI of the first queued media item, which the tests treat as the stream being played.
     */
    private String uri() {
        return live.player.items.get(0).uri;
    }

    @Test
    public void streamFromThePlaylistCheckOrTheFixedOne() {
        open();
        // With the default playlist, its listed address is used and usingDefaultStream stays
        // false.
        assertEquals("https://media-site.example/live/playlist.m3u8", uri());
        assertFalse(live.usingDefaultStream);
        assertTrue(live.player.playWhenReady);
        assertEquals(2, live.player.i0_3.e);
        assertSame(live.player, ((androidx.media3.ui.PlayerView) live.T.findViewById(2131362255)).player);

        // The listed address does not answer #EXTM3U: the reload control plays the fixed stream.
        StandInServer.iptv = "#EXTM3U\n# comment\nhttps://media-site.example/gone.txt\n";
        live.T.findViewById(2131362222).performClick();
        Robo.await(() -> live.usingDefaultStream && FIXED.equals(uri()));

        // No http line at all: the fixed stream as well.
        live.usingDefaultStream = false;
        // usingDefaultStream was reset just above, so the await below passes only once the
        // fragment sets it again for a playlist that has only its header line.
        StandInServer.iptv = "#EXTM3U\n";
        live.T.findViewById(2131362222).performClick();
        Robo.await(() -> live.usingDefaultStream);
        assertEquals(FIXED, uri());
    }

    @Test
    public void nowPlayingFromTheEventsAndVoting() {
        open();
        // Now-playing text joins artist and title with a spaced dash, and the vote control becomes
        // visible once orderState holds clip id 1.
        Robo.await(() -> text(2131362128).equals("Северный ветер — Огни над рекой"));
        View vote = live.T.findViewById(2131362434);
        Robo.await(() -> vote.getVisibility() == View.VISIBLE);
        assertEquals(1L, live.orderState.clipId);
        assertTrue(vote.isEnabled());
        assertEquals("Голосовать за клип", text(2131362434));

        // The server moves on: the event stream brings the next clip.
        StandInServer.advance();
        // Both the text and orderState.clipId must follow the event stream to clip 2 before
        // voting, so the vote goes to the new clip.
        Robo.await(() -> text(2131362128).equals("Лиса Мира — Полночь"));
        Robo.await(() -> live.orderState.clipId == 2L);

        // A successful vote shows the toast, records one vote for clip 2 on the server, disables
        // the control, changes its label and sets orderState.voted.
        vote.performClick();
        Robo.await(() -> "Голос принят".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(Integer.valueOf(1), StandInServer.rotationVotes.get(2L));
        assertFalse(vote.isEnabled());
        assertEquals("Вы уже проголосовали", text(2131362434));
        assertTrue(live.orderState.voted);

        // A second vote for the same clip: the server's "already voted" answer counts as a vote.
        live.orderState = new ClipVote(2L, null, false);
        // Replacing orderState with an unvoted ClipVote and calling updateActionButton re-enables
        // the control on the client only; the server still holds the earlier vote.
        live.updateActionButton(live.orderState);
        assertTrue(vote.isEnabled());
        vote.performClick();
        // The toast shows the server's VOTED text, and the count for clip 2 stays at 1 while the
        // client marks the clip as voted.
        Robo.await(() -> StandInServer.VOTED.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(vote.isEnabled());
        assertTrue(live.orderState.voted);
        assertEquals(Integer.valueOf(1), StandInServer.rotationVotes.get(2L));
    }

    @Test
    public void muteInfoPanelAndFullScreen() {
        open();
        View mute = live.T.findViewById(2131362324);
        // Sound starts off; each click on mute flips soundOn, the value asserted on live.player.a0
        // between 0 and 1, and the content description.
        assertEquals(0f, live.player.a0, 0f);
        assertEquals("Включить звук", String.valueOf(mute.getContentDescription()));
        mute.performClick();
        assertTrue(live.soundOn);
        assertEquals(1f, live.player.a0, 0f);
        assertEquals("Выключить звук", String.valueOf(mute.getContentDescription()));
        mute.performClick();
        assertEquals(0f, live.player.a0, 0f);

        // showInfo fills the info panel, and the close control hides it again.
        PlayerFragment.showInfo(live, "a", "b");
        live.T.findViewById(2131362351).performClick();
        assertEquals(View.GONE, live.infoPanel.getVisibility());

        MainActivity activity = controller.get();
        // Full screen sets immersive and hides two views of the activity; both must come back
        // after destroy.
        live.T.findViewById(2131362080).performClick();
        assertTrue(live.immersive);
        assertEquals(View.GONE, activity.findViewById(2131362403).getVisibility());
        assertEquals(View.GONE, activity.findViewById(2131361892).getVisibility());
        // Leaving the screen undoes it and releases the player.
        PlayerFragment fragment = live;
        // The fragment and its player are kept in locals so that they can still be checked after
        // destroy, when fragment.player must be null and the old player must have no listeners or
        // items.
        p0.D_2 player = fragment.player;
        controller.pause().stop().destroy();
        controller = null;
        assertFalse(fragment.immersive);
        assertEquals(View.VISIBLE, activity.findViewById(2131362403).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(2131361892).getVisibility());
        assertNull(fragment.player);
        assertTrue(player.l.listeners.isEmpty());
        assertTrue(player.items.isEmpty());
    }

    @Test
    public void playerErrorsAndBuffering() {
        open();
        // The fragment's listener is taken from the player's listener list, and the test calls its
        // methods directly instead of waiting for real playback events.
        LivePlayerListener listener = (LivePlayerListener) live.player.l.listeners.get(0);
        View panel = live.infoPanel;

        // The first error switches once to the fixed stream, with its notice.
        listener.L(new i0.M_2(4003));
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Проблема с трансляцией", text(2131362350));
        assertEquals("Основной поток недоступен, включён резервный", text(2131362349));
        Robo.await(() -> FIXED.equals(uri()));
        assertTrue(live.loaded);

        // Playing hides the panel; then the network codes share one message.
        listener.c(3);
        assertEquals(View.GONE, panel.getVisibility());
        // Codes 2000 to 2004 must all give the same title; only the title line is checked for
        // them.
        for (int code : new int[] {2000, 2001, 2002, 2003, 2004}) {
            listener.L(new i0.M_2(code));
            assertEquals("Нет соединения", text(2131362350));
        }
        // Any other code is named.
        listener.L(new i0.M_2(4003));
        // Later errors only update the panel: the title changes back, the detail names the code,
        // and the queue keeps the fixed stream rather than switching again.
        assertEquals("Проблема с трансляцией", text(2131362350));
        assertEquals("Ошибка воспроизведения: ERROR_CODE_DECODING_FAILED", text(2131362349));
        listener.L(new i0.M_2(2005));
        assertEquals("Ошибка воспроизведения: ERROR_CODE_IO_FILE_NOT_FOUND", text(2131362349));
        // A code with no known name gives the detail "invalid error code".
        listener.L(new i0.M_2(1005));
        assertEquals("Ошибка воспроизведения: invalid error code", text(2131362349));
        assertEquals(FIXED, uri());

        // Buffering for 8 s runs its task; leaving state 2 earlier withdraws it.
        listener.c(2);
        listener.c(3);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertEquals(View.GONE, panel.getVisibility());
        listener.c(2);
        assertNotNull(live.pendingTask);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertNull(live.pendingTask);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Медленное соединение", text(2131362350));
    }

    @Test
    public void hidingStopsTheEventStream() {
        open();
        // The client is kept in a local so it can still be checked after the fragment drops its
        // pollState reference.
        LiveNowClient stream = live.pollState;
        assertNotNull(live.pollJob);
        Robo.await(() -> stream.call != null);
        // While shown, the window keeps the screen on; hiding must clear the flag, drop pollJob
        // and pollState, stop the client and pause playback.
        assertTrue((controller.get().getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

        controller.get().getSupportFragmentManager().beginTransaction().hide(live).commitNow();
        assertNull(live.pollJob);
        assertNull(live.pollState);
        assertFalse(stream.running);
        assertFalse(live.player.playWhenReady);
        assertTrue((controller.get().getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) == 0);
        // The client's call becomes null some time after hiding, so it is awaited rather than
        // asserted.
        Robo.await(() -> stream.call == null);
        // With the stream stopped, the one-shot read still brings the new now-playing.
        StandInServer.advance();
        LoadInfoTaskKt.loadInfo(live);
        Robo.await(() -> text(2131362128).equals("Лиса Мира — Полночь"));
        // The app coming back leaves the hidden player paused.
        controller.pause().resume();
        assertNull(live.pollJob);
        assertFalse(live.player.playWhenReady);

        // Showing the fragment again restarts the event poll and playback, and a later pause stops
        // both; the final resume() leaves the activity running for tearDown.
        controller.get().getSupportFragmentManager().beginTransaction().show(live).commitNow();
        assertNotNull(live.pollJob);
        assertTrue(live.player.playWhenReady);
        // Pausing stops it as well.
        controller.pause();
        assertNull(live.pollJob);
        assertFalse(live.player.playWhenReady);
        controller.resume();
    }
}
