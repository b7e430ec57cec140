/*
 * Runs ChartFragment in a plain FragmentActivity against the StandInServer started by
 * Robo.server(). Each test starts from open(), which attaches a new fragment and waits until the
 * tip-top chart and the suggestions have loaded. Helpers change server data under the
 * StandInServer class lock, click tabs, bind rows straight from the adapter and read votes back
 * from the server. This lets tests compare what the screen shows with what the server holds.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.lang.reflect.Field;
import java.time.Duration;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.viva.ChartEntry;
import server.StandInServer;
import tabs.TabEntry;
import testing.Robo;

@RunWith(RobolectricTestRunner.class)
public class ChartFragmentTest {
    private ChartFragment fragment;

    @Before
    public void open() {
        Robo.server();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new ChartFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // 8 entries and 3 suggestions are what the server's data gives the first tab; waiting for
        // both keeps later asserts from racing the two loads.
        Robo.await(() -> fragment.chartAdapter.entries.size() == 8 && fragment.tipsLayout.getChildCount() == 3);
    }

    /**
     * Changes a chart's subtitle on the server under the StandInServer class lock, the monitor
     * serverVotes and the submit step also hold.
     */
    private static void subtitle(String slug, String text) throws Exception {
        synchronized (StandInServer.class) {
            StandInServer.charts.get(slug).put("subtitle", text);
        }
    }

    private void tab(int index) {
        ((TabEntry) fragment.chartTabs.o.get(index)).view.performClick();
    }

    /**
     * Creates and binds a fresh holder of view type 0 outside the list's layout, so each call
     * shows the adapter's current state.
     */
    private ClipViewHolder2 row(int position) {
        RecyclerView list = fragment.getView().findViewById(R.id.chartList);
        ClipViewHolder2 holder = (ClipViewHolder2) fragment.chartAdapter.createViewHolder(list, 0);
        fragment.chartAdapter.bindViewHolder(holder, position);
        return holder;
    }

    private ChartEntry entry(int position) {
        return (ChartEntry) fragment.chartAdapter.entries.get(position);
    }

    /**
     * Scans the tip-top entries on the server for the id; -1 means no such entry.
     */
    private static int serverVotes(long id) throws Exception {
        synchronized (StandInServer.class) {
            JSONArray a = StandInServer.charts.get("tip-top").getJSONArray("entries");
            for (int i = 0; i < a.length(); i++) {
                if (a.getJSONObject(i).getLong("id") == id) {
                    return a.getJSONObject(i).getInt("votes");
                }
            }
            return -1;
        }
    }

    @Test
    public void tabsLoadOnceThenReselectSwipeAndLongPressReload() throws Exception {
        assertEquals("Клипы, которые выбирают зрители", fragment.subtitle.getText().toString());
        assertEquals(View.VISIBLE, fragment.pickerView.getVisibility());
        // The first tab is tip-top, whose first entry has id 3.
        assertEquals(3L, entry(0).id);
        assertEquals(View.GONE, fragment.progressBar.getVisibility());

        tab(1);
        Robo.await(() -> fragment.chartAdapter.entries.size() == 20);
        // Tab index 1 is the ultra-top-20 chart, which hides the picker.
        assertEquals("ultra-top-20", fragment.chartKey);
        assertEquals("Самые частые в эфире за неделю", fragment.subtitle.getText().toString());
        assertEquals(View.GONE, fragment.pickerView.getVisibility());

        // The second visit of each tab is served from the cache, not from the changed server.
        subtitle("tip-top", "Обновлённый тип-топ");
        subtitle("ultra-top-20", "Обновлённый ультра-топ");
        // No await after these tab switches: the old subtitles must show at once, so the data came
        // from the cache and not from the server changed above.
        tab(0);
        assertEquals("Клипы, которые выбирают зрители", fragment.subtitle.getText().toString());
        tab(1);
        assertEquals("Самые частые в эфире за неделю", fragment.subtitle.getText().toString());
        assertEquals(View.GONE, fragment.progressBar.getVisibility());
        tab(0);

        // Choosing the shown tab again reloads it.
        tab(0);
        Robo.await(() -> fragment.subtitle.getText().toString().equals("Обновлённый тип-топ"));

        // So does a swipe.
        subtitle("tip-top", "После свайпа");
        // The refresh listener is private in SwipeRefreshLayout, so it is read by reflection and
        // fired as a swipe would; refreshing is turned on first so the later assert shows the
        // fragment stops it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        fragment.refreshLayout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(fragment.refreshLayout)).onRefresh();
        Robo.await(() -> fragment.subtitle.getText().toString().equals("После свайпа"));
        assertFalse(fragment.refreshLayout.isRefreshing());

        // And a long press on a row.
        subtitle("tip-top", "После долгого нажатия");
        assertTrue(row(0).a.performLongClick());
        Robo.await(() -> fragment.subtitle.getText().toString().equals("После долгого нажатия"));

        // A new view of the fragment shows the cached chart at once.
        subtitle("tip-top", "Не из кэша");
        FragmentManager manager = fragment.getParentFragmentManager();
        // Detaching and attaching recreates the view; the asserts follow with no await and the
        // server's newer subtitle is not shown, so the new view is filled from the cache.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        assertEquals("После долгого нажатия", fragment.subtitle.getText().toString());
        assertEquals(8, fragment.chartAdapter.entries.size());
    }

    @Test
    public void rowsShowPositionYearTrendAndWeeklyPlays() {
        ClipViewHolder2 tip = row(0);
        // The number label is position plus one: row 0 shows 1, and row 19 below shows 20.
        assertEquals("1", tip.numberLabel.getText().toString());
        assertEquals("Neon Harbor", tip.artist.getText().toString());
        assertEquals("Glass Streets", tip.title.getText().toString());
        assertEquals("2018", tip.details.getText().toString());
        assertEquals("41", tip.likeCount.getText().toString());
        assertEquals(View.VISIBLE, tip.actionsContainer.getVisibility());
        assertEquals(View.VISIBLE, tip.cover.getVisibility());

        tab(1);
        Robo.await(() -> fragment.chartAdapter.entries.size() == 20);
        // Ultra-top-20 details join year, trend and weekly plays with " · "; ▲ 1 and ▼ 1 show the
        // trend with its size, and "Новинка" and — are the other trend forms.
        assertEquals("2023 · ▲ 1 · 52 прослушиваний за неделю", row(0).details.getText().toString());
        assertEquals("2018 · ▼ 1 · 49 прослушиваний за неделю", row(1).details.getText().toString());
        assertEquals("2024 · Новинка · 47 прослушиваний за неделю", row(2).details.getText().toString());
        assertEquals("2021 · — · 44 прослушиваний за неделю", row(3).details.getText().toString());
        assertEquals("20", row(19).numberLabel.getText().toString());
        assertEquals(View.GONE, row(0).actionsContainer.getVisibility());
        // Track charts give a ready cover URL where clip charts give the hash.
        assertEquals(View.VISIBLE, row(0).cover.getVisibility());
    }

    @Test
    public void likingVotesOnceAndAlreadyVotedCountsTheSame() throws Exception {
        // Row 1 is entry id 8; one like brings both the local entry and the server to 38 votes and
        // shows the accepted toast.
        ClipViewHolder2 holder = row(1);
        assertEquals(8L, entry(1).id);
        assertTrue(holder.likeButton.isEnabled());
        holder.likeButton.performClick();
        Robo.await(() -> fragment.chartAdapter.likedIds.contains(8L));
        assertEquals(38, entry(1).votes);
        assertEquals(38, serverVotes(8));
        assertEquals("Голос принят", ShadowToast.getTextOfLatestToast());
        // Bound again to see the liked state: button disabled, count 38, the already-voted
        // description.
        holder = row(1);
        assertFalse(holder.likeButton.isEnabled());
        assertEquals("38", holder.likeCount.getText().toString());
        assertEquals("Вы уже проголосовали", holder.likeButton.getContentDescription().toString());

        // A reload forgets the liked rows; the server's "already voted" answer marks it again.
        tab(0);
        // Reselecting tab 0 reloads the chart and empties likedIds, so the like button is enabled
        // again.
        Robo.await(() -> fragment.chartAdapter.likedIds.isEmpty());
        assertTrue(row(1).likeButton.isEnabled());
        row(1).likeButton.performClick();
        Robo.await(() -> fragment.chartAdapter.likedIds.contains(8L));
        // The second like is answered with StandInServer.VOTED, yet the row is marked liked again
        // and both counts stay 38, so the repeated vote is counted nowhere.
        assertEquals(StandInServer.VOTED, ShadowToast.getTextOfLatestToast());
        assertEquals(38, serverVotes(8));
        assertEquals(38, entry(1).votes);
        assertFalse(row(1).likeButton.isEnabled());
    }

    @Test
    public void suggestionsAndSearchListClipsAndSubmittingReloads() throws Exception {
        View tip = fragment.tipsLayout.getChildAt(0);
        assertEquals("Полночь", ((TextView) tip.findViewById(R.id.clipTitle)).getText().toString());
        assertEquals("Лиса Мира · 2021", ((TextView) tip.findViewById(R.id.clipMeta)).getText().toString());

        // Typing searches once the pause is over.
        EditText search = fragment.getView().findViewById(R.id.chartSearch);
        search.setText("Neon");
        // Advances the main looper's clock 300 ms so the delayed search is due and runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Robo.await(() -> fragment.clipsLayout.getChildCount() == 1);
        LinearLayout clips = fragment.clipsLayout;
        assertEquals("Glass Streets", ((TextView) clips.getChildAt(0).findViewById(R.id.clipTitle)).getText().toString());

        // Submitting a suggested clip puts it into tip-top; chart and suggestions reload.
        ImageButton submit = tip.findViewById(R.id.clipVote);
        // The lock is held across the click so that server work guarded by the same lock cannot
        // answer before the disabled button is checked.
        synchronized (StandInServer.class) {
            submit.performClick();
            assertFalse(submit.isEnabled());
        }
        // The chart grows from 8 to 9 entries, and the button is enabled again after the answer.
        Robo.await(() -> fragment.chartAdapter.entries.size() == 9 && submit.isEnabled());
        assertEquals("Голос принят", ShadowToast.getTextOfLatestToast());
        // The submitted clip has id 2 and one vote, and it lands as the ninth entry, at index 8.
        assertEquals(1, serverVotes(2));
        Robo.await(() -> fragment.tipsLayout.getChildCount() == 3
                && ((TextView) fragment.tipsLayout.getChildAt(0).findViewById(R.id.clipTitle)).getText().toString().equals("Без лишних слов"));
        assertEquals(2L, entry(8).id);
    }
}
