/*
 * Checks OrdersFragment in a bare FragmentActivity: a signed-in user sees only their own orders,
 * each status in its own colour, while a signed-out user sees the sign-in text and a stale token
 * signs out. open() stores the token, if any, before adding the fragment, and the tests reload the
 * list by pausing and resuming the controller kept from setUp.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.auth.AuthStore;
import ru.ixnoria.ultra.AuthActivity;
import server.StandInServer;
import testing.Robo;

@RunWith(RobolectricTestRunner.class)
public class OrdersFragmentTest {
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;
    private OrdersFragment f;

    @Before
    public void setUp() {
        Robo.server();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    /**
     * A null token leaves the preferences untouched, so the fragment opens signed out; commitNow
     * attaches the fragment before open returns.
     */
    private void open(String token) {
        if (token != null) {
            new AuthStore(activity).prefs.edit().putString("token", token).putString("name", "Аня").commit();
        }
        f = new OrdersFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
    }

    /**
     * Lays the list out at 480 by 2000 px so view holders exist, then returns the status TextView
     * of row i.
     */
    private TextView status(int i) {
        RecyclerView list = f.requireView().findViewById(R.id.ordersList);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        return list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.order_status);
    }

    @Test
    public void signedInShowsTheUsersOrdersColouredByStatus() throws Exception {
        open(StandInServer.issueToken("Аня"));
        // With no orders yet, the first load ends with emptyView showing orders_empty.
        Robo.await(() -> f.progressBar.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, f.emptyView.getVisibility());
        assertEquals(activity.getString(R.string.orders_empty), f.emptyView.getText().toString());

        // Three orders are added, one of them under another name; only the signed-in user's two
        // must come back, with the 11:00 "new" order in row 0 and the 10:00 "sent" order in row 1.
        StandInServer.orders.add(new JSONObject().put("name", "Аня").put("artist", "Маяк").put("title", "Сигнал")
                .put("status", "sent").put("created_at", "2026-01-02 10:00"));
        StandInServer.orders.add(new JSONObject().put("name", "Аня").put("artist", "Туман").put("title", "Дорога домой")
                .put("status", "new").put("created_at", "2026-01-02 11:00"));
        StandInServer.orders.add(new JSONObject().put("name", "Ди-джей Макс").put("artist", "Юла").put("title", "Карусель")
                .put("status", "new").put("created_at", "2026-01-02 12:00"));
        controller.pause().resume();
        Robo.await(() -> f.adapter.orders.size() == 2);
        assertEquals(View.GONE, f.emptyView.getVisibility());
        assertEquals("new", status(0).getText().toString());
        // Colours are compared as packed ARGB ints, a different value for each status.
        assertEquals(-42130, status(0).getCurrentTextColor());
        assertEquals("sent", status(1).getText().toString());
        assertEquals(-3735747, status(1).getCurrentTextColor());
    }

    @Test
    public void signedOutShowsTheSignInTextAndAStaleTokenSignsOut() {
        open(null);
        assertEquals(View.VISIBLE, f.emptyView.getVisibility());
        assertEquals(activity.getString(R.string.orders_login), f.emptyView.getText().toString());
        assertTrue(f.adapter.orders.isEmpty());

        // A token the server never issued: the resume reload must start AuthActivity, sign the
        // store out and leave the progress bar hidden.
        f.store.prefs.edit().putString("token", "stale-token").commit();
        controller.pause().resume();
        Robo.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AuthActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(f.store.isLoggedIn());
        assertEquals(View.GONE, f.progressBar.getVisibility());
    }
}
