/*
 * Hosts a ClipSearchFragment in a bare FragmentActivity and checks paging of clip results, the
 * delayed search on typing, ordering a clip in three sign-in states, and audio previews playing
 * one at a time. setUp waits for the first load before each test, and loaded(page) is the common
 * sync point: it waits until the fragment's page counter reaches the given value and its progress
 * bar is gone. Rows are reached by laying out the RecyclerView at a fixed size, and expected
 * search results are computed from StandInServer's clip list.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import app.viva.Clip;
import ru.ixnoria.ultra.AuthActivity;
import server.StandInServer;
import testing.Robo;

@RunWith(RobolectricTestRunner.class)
public class ClipSearchFragmentTest {
    private FragmentActivity activity;
    private ClipSearchFragment f;

    @Before
    public void setUp() {
        Robo.server();
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        f = new ClipSearchFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        loaded(1);
    }

    /**
     * The tests expect page to rise by one on each completed load, whether from More or from a new
     * query, which is why the search test waits for 2 and then 3.
     */
    private void loaded(int page) {
        Robo.await(() -> f.page == page && f.progressBar.getVisibility() == View.GONE);
    }

    /**
     * The list is measured and laid out at 480 by 4000 px so that view holders exist for the first
     * rows; the row at position i must fall inside that height.
     */
    private View row(int i, int id) {
        RecyclerView list = f.requireView().findViewById(R.id.feed);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
    }

    /**
     * The adapter's clips list holds Object, so each entry is cast to Clip.
     */
    private Clip clip(int i) {
        return (Clip) f.resultsAdapter.clips.get(i);
    }

    @Test
    public void pageOfClipsThenMoreBringsANewPage() {
        // A copy of the first page is kept so it can be compared after More replaces the list; the
        // second page also has 20 clips, but different ones.
        List<Object> first = new ArrayList<>(f.resultsAdapter.clips);
        assertEquals(20, first.size());
        // Row titles join artist and title with a spaced dash.
        assertEquals(clip(0).artist + " — " + clip(0).title, ((TextView) row(0, R.id.clipRowTitle)).getText().toString());
        assertEquals(View.VISIBLE, f.moreButton.getVisibility());

        f.moreButton.performClick();
        loaded(2);
        assertEquals(20, f.resultsAdapter.clips.size());
        assertNotEquals(first, f.resultsAdapter.clips);
    }

    @Test
    public void typedQueryIsSearchedOnceAfterThePause() {
        EditText edit = f.requireView().findViewById(R.id.editTextText);
        // Three quick edits: after 300 ms nothing has loaded, and by 360 ms a single search has
        // run with the last text trimmed to "р", so only the final query counts.
        edit.setText("о");
        edit.setText("ор");
        edit.setText(" р ");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(1, f.page);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(60));
        loaded(2);
        assertEquals("р", f.query);
        // Expected matches are counted case-insensitively on "artist title" from the server's
        // clips; the range check ensures the results exceed half a page yet fit in one page of 20,
        // so More must be hidden.
        int matching = 0;
        for (JSONObject c : StandInServer.clips) {
            if ((c.optString("artist") + " " + c.optString("title")).toLowerCase().contains("р")) {
                matching++;
            }
        }
        assertTrue(matching > 10 && matching <= 20);
        assertEquals(matching, f.resultsAdapter.clips.size());
        for (Object c : f.resultsAdapter.clips) {
            assertTrue((((Clip) c).artist + " " + ((Clip) c).title).toLowerCase().contains("р"));
        }
        assertEquals(View.GONE, f.moreButton.getVisibility());
        assertEquals(2, f.page);

        // A query that matches nothing loads as page 3 and shows the clips_empty text in
        // statusText.
        edit.setText("нет такого");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(350));
        loaded(3);
        assertEquals(View.VISIBLE, f.statusText.getVisibility());
        assertEquals(activity.getString(R.string.clips_empty), f.statusText.getText().toString());
    }

    @Test
    public void orderingSignedOutSignedInAndWithAStaleToken() {
        // Signed out, ordering only shows the clips_order_login toast and places no order on the
        // server.
        row(0, R.id.clipRowOrder).performClick();
        assertEquals(activity.getString(R.string.clips_order_login), ShadowToast.getTextOfLatestToast());
        assertTrue(StandInServer.orders.isEmpty());

        // commit() writes the token synchronously, so the next click sees a signed-in store; the
        // order then carries the clip id and the user's name, and the dialog message names the
        // clip.
        f.store.prefs.edit().putString("token", StandInServer.issueToken("Аня")).putString("name", "Аня").commit();
        row(0, R.id.clipRowOrder).performClick();
        Robo.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(1, StandInServer.orders.size());
        assertEquals(clip(0).id, StandInServer.orders.get(0).optLong("clip_id"));
        assertEquals("Аня", StandInServer.orders.get(0).optString("name"));
        assertTrue(shadowOf(dialog).getMessage().toString().contains(clip(0).title));

        // Clearing the server's tokens makes the stored one stale: the next order starts
        // AuthActivity, signs the store out and adds no order, so the count stays at 1.
        StandInServer.tokens.clear();
        row(1, R.id.clipRowOrder).performClick();
        Robo.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(f.store.isLoggedIn());
        assertEquals(1, StandInServer.orders.size());
    }

    @Test
    public void previewsPlayOneAtATimeAndAnErrorSaysSo() {
        // Every data source reports a 1000 ms clip with no preparation delay, so previews start
        // playing within the test.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        row(0, R.id.clipRowPreview).performClick();
        MediaPlayer first = f.player;
        Robo.await(first::isPlaying);
        // Starting a second preview must move the first player to END, so only one plays at a
        // time.
        row(1, R.id.clipRowPreview).performClick();
        MediaPlayer second = f.player;
        Robo.await(second::isPlaying);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());

        // An error callback on the playing preview must end it, clear f.player and toast
        // clips_preview_error.
        shadowOf(second).invokeErrorListener(1, 0);
        assertNull(f.player);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(second).getState());
        String error = activity.getString(R.string.clips_preview_error);
        assertEquals(error, ShadowToast.getTextOfLatestToast());

        // The toast is reset so the next check sees a new one; an IOException registered for the
        // preview address built from clip 2's coverHash makes that preview fail to start, which
        // must also leave f.player null and show the same error.
        ShadowToast.reset();
        ShadowMediaPlayer.addException(DataSource.toDataSource(
                "https://clips.example/api/?action=getAudioShort&hash=" + clip(2).coverHash), new java.io.IOException("нет"));
        row(2, R.id.clipRowPreview).performClick();
        assertNull(f.player);
        assertEquals(error, ShadowToast.getTextOfLatestToast());
    }
}
