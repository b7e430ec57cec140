/*
 * Drives the chat tab of MainActivity under Robolectric against StandInServer, checking the
 * message list with day headers, repeated presence pings, sending by button and keyboard, sign-out
 * on a stale token, the reply bar and emoji row, and auto-scroll. Each test first calls open(),
 * which stores a token and name in AuthStore's preferences, builds the activity, selects the chat
 * tab and fills the activity and chat fields that the helpers and assertions use. Server state is
 * shared through StandInServer's static collections, which are read or cleared under its class
 * lock where the fragment may also touch them.
 */
package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.auth.AuthStore;
import ru.ixnoria.ultra.AuthActivity;
import ru.ixnoria.ultra.MainActivity;
import server.StandInServer;
import testing.Robo;

@RunWith(RobolectricTestRunner.class)
public class ChatFragmentTest {
    private MainActivity activity;
    private ChatFragment chat;

    @Before
    public void setUp() {
        Robo.server();
    }

    /**
     * The token and name are written before buildActivity, so they are already stored when the
     * activity and its fragments start.
     */
    private void open(String token) {
        new AuthStore(org.robolectric.RuntimeEnvironment.getApplication()).prefs.edit()
                .putString("token", token).putString("name", "Аня").apply();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        activity.selectTab("chat");
        // Two waits: first for a fragment tagged "chat" that exists and is resumed, then for its
        // adapter to hold at least one item, so the first load has arrived before any assertion
        // runs.
        Robo.await(() -> activity.getSupportFragmentManager().findFragmentByTag("chat") != null
                && ((ChatFragment) activity.getSupportFragmentManager().findFragmentByTag("chat")).isResumed());
        chat = (ChatFragment) activity.getSupportFragmentManager().findFragmentByTag("chat");
        Robo.await(() -> chat.adapter.getItemCount() > 0);
    }

    /**
     * Counts the adapter items that are instances of type, so count(MessageItem.class) and
     * count(DayItem.class) split the list into messages and day headers.
     */
    private int count(Class<?> type) {
        int n = 0;
        for (ChatItem item : chat.adapter.getItems()) {
            n += type.isInstance(item) ? 1 : 0;
        }
        return n;
    }

    /**
     * Scans the server's stored messages under the StandInServer class lock and needs an exact
     * match on the text field.
     */
    private boolean serverHas(String text) {
        synchronized (StandInServer.class) {
            for (JSONObject message : StandInServer.messages) {
                if (message.optString("text").equals(text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void showsMessagesWithAHeaderBeforeEachDayAndPingsPresenceWithTheName() {
        // The seeded count is read before opening, so each seeded message must show up once as a
        // MessageItem, with exactly two day headers and the list starting on a header.
        int seeded = StandInServer.messages.size();
        open(StandInServer.issueToken("Аня"));
        assertEquals(seeded, count(MessageItem.class));
        assertEquals(2, count(DayItem.class));
        assertTrue(chat.adapter.getItems().get(0) instanceof DayItem);
        Robo.await(() -> StandInServer.chatPresence.containsKey("Аня"));
        // And again every 30 s.
        synchronized (StandInServer.class) {
            // Presence is cleared and the main looper advanced 30 s, so the second await passes
            // only if the fragment pings again on its own.
            StandInServer.chatPresence.clear();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        Robo.await(() -> StandInServer.chatPresence.containsKey("Аня"));
    }

    @Test
    public void sendsByButtonAndKeyboardIgnoringEmptyText() {
        open(StandInServer.issueToken("Аня"));
        // Blank text sends nothing: the button is not even disabled for a request.
        chat.input.setText("   ");
        chat.send.performClick();
        assertTrue(chat.send.isEnabled());

        chat.input.setText("Привет всем");
        chat.send.performClick();
        // Sending is checked on both sides: the text reaches the server and the input is emptied,
        // and then the fragment's list shows it as a MessageItem.
        Robo.await(() -> serverHas("Привет всем") && chat.input.getText().length() == 0);
        Robo.await(() -> chat.adapter.getItems().stream().anyMatch(item -> item instanceof MessageItem
                && ((MessageItem) item).message.text.equals("Привет всем")));

        chat.input.setText("С клавиатуры");
        // onEditorAction with IME_ACTION_SEND takes the keyboard path; only arrival on the server
        // is checked for it.
        chat.input.onEditorAction(EditorInfo.IME_ACTION_SEND);
        Robo.await(() -> serverHas("С клавиатуры"));
    }

    @Test
    public void staleTokenSignsOut() {
        // "stale" was never returned by issueToken, so the first send must finish the activity,
        // start AuthActivity next and leave AuthStore signed out.
        open("stale");
        chat.input.setText("Привет");
        chat.send.performClick();
        Robo.await(() -> activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(new AuthStore(activity).isLoggedIn());
    }

    @Test
    public void replyBarAndEmojiRow() {
        open(StandInServer.issueToken("Аня"));
        RecyclerView list = chat.list;
        View row = null;
        // Takes the first visible child whose holder is a MessageViewHolder, because position 0 is
        // a day header; the loop stops as soon as row is set.
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof MessageViewHolder) {
                row = list.getChildAt(i);
            }
        }
        MessageViewHolder holder = (MessageViewHolder) list.getChildViewHolder(row);
        // Clicking the sender's name opens the reply bar and sets statusText to the reply prefix
        // plus that name; mentionClear hides the bar again.
        holder.nameText.performClick();
        assertEquals(View.VISIBLE, chat.replyBar.getVisibility());
        assertEquals("Ответ для " + holder.nameText.getText(), ((android.widget.TextView) chat.getView().findViewById(R.id.statusText)).getText().toString());
        chat.getView().findViewById(R.id.mentionClear).performClick();
        assertEquals(View.GONE, chat.replyBar.getVisibility());

        // The emoji button toggles the emoji row: the first click shows it, the second hides it.
        chat.getView().findViewById(R.id.emojiBtn).performClick();
        assertEquals(View.VISIBLE, chat.emojiScroll.getVisibility());
        chat.getView().findViewById(R.id.emojiBtn).performClick();
        assertEquals(View.GONE, chat.emojiScroll.getVisibility());
    }

    @Test
    public void followsNewMessagesOnlyAtTheBottom() {
        String token = StandInServer.issueToken("Аня");
        // Forty extra messages make the list taller than the screen, so it can later be scrolled
        // away from the bottom.
        for (int i = 0; i < 40; i++) {
            post("m" + i);
        }
        open(token);
        RecyclerView list = chat.list;
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        post("внизу");
        reloadUntilLast("внизу");
        // While at the bottom, autoScroll stays true and the new last item is brought into view.
        assertTrue(chat.autoScroll);
        assertEquals(chat.adapter.getItemCount() - 1, layout.findLastVisibleItemPosition());

        // Scrolling to the top must clear autoScroll; a message arriving after that leaves the
        // view where it is, so the last item stays off screen.
        list.scrollToPosition(0);
        Robo.await(() -> !chat.autoScroll);
        post("новое");
        reloadUntilLast("новое");
        assertTrue(layout.findLastVisibleItemPosition() < chat.adapter.getItemCount() - 1);
    }

    /**
     * Appends a message straight to the server list, using its text as the id and copying the date
     * of the current last message so no new day header appears.
     */
    private void post(String text) {
        StandInServer.messages.add(new JSONObject(Map.of("id", text, "name", "Аня", "text", text,
                "date", StandInServer.messages.get(StandInServer.messages.size() - 1).optString("date"), "time", "12:00")));
    }

    /** The next poll (every 5 s while shown) brings the newest message. */
    private void reloadUntilLast(String text) {
        // Advancing the main looper 5 s fires one poll; the await needs the text on the last
        // adapter item, and 100 ms more lets the list process the update before its scroll
        // position is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Robo.await(() -> ((MessageItem) chat.adapter.getItems().get(chat.adapter.getItemCount() - 1)).message.text.equals(text));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
