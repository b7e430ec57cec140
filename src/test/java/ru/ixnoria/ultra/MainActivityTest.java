/*
 * Robolectric tests of MainActivity's header, logout, tab fragments, presence reports and update
 * dialog against the StandInServer. Sessions are written straight into AuthStore preferences by
 * signIn, and Robo.await drives the main looper until background results show. The presence test
 * uses an ActivityController so it can pause and destroy the activity and then open a new one.
 */
package ru.ixnoria.ultra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import app.auth.AuthStore;
import server.StandInServer;
import testing.Robo;

/** J5-J8: the main screen's header, session, tabs, presence and update check. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The server issues the token for this name; signIn can store a different local name, which
     * lets a test tell the server's answer apart from the stored value.
     */
    static final String DJ = "Ди-джей Макс";
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Robo.server();
    }

    /** Stores a session the server issued for DJ, under the given local name. */
    static String signIn(String storedName) {
        String token = StandInServer.issueToken(DJ);
        // Writes both the token and a local name into the AuthStore preferences, the same keys
        // AuthActivityTest uses.
        new AuthStore(RuntimeEnvironment.getApplication()).prefs.edit().putString("token", token).putString("name", storedName).apply();
        return token;
    }

    private static MainActivity open() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void headerShowsTheServersUserAndTileOpensProfile() {
        signIn("старое имя");
        MainActivity activity = open();
        // Waits until the header shows the server's name instead of the stored "старое имя" and
        // the avatar has been replaced by a bitmap.
        Robo.await(() -> activity.userName.getText().toString().equals(DJ) && activity.userAvatar.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.logoutBtn).getVisibility());
        activity.findViewById(R.id.avatarTile).performClick();
        assertEquals(ProfileActivity.class.getName(), AuthActivityTest.next(activity));
    }

    @Test
    public void guestSeesPlaceholdersWithoutLogout() {
        // With no session, the header shows guest placeholders and no logout button.
        MainActivity activity = open();
        assertEquals(activity.getString(R.string.guest_name), activity.userName.getText().toString());
        assertFalse(activity.userAvatar.getDrawable() instanceof BitmapDrawable);
        assertEquals(View.GONE, activity.findViewById(R.id.logoutBtn).getVisibility());
    }

    @Test
    public void logoutRevokesTheTokenAndOpensAuth() {
        String token = signIn(DJ);
        MainActivity activity = open();
        activity.findViewById(R.id.logoutBtn).performClick();
        Robo.await(activity::isFinishing);
        // Logout removes the token both on the server and locally.
        assertFalse(StandInServer.tokens.containsKey(token));
        assertFalse(new AuthStore(context).isLoggedIn());
        assertEquals(AuthActivity.class.getName(), AuthActivityTest.next(activity));
    }

    @Test
    public void eachTabIsMadeOnceAndTheOthersHidden() {
        MainActivity activity = open();
        FragmentManager fragments = activity.getSupportFragmentManager();
        // The "live" tab appears without any click; its instance is kept to check later that it is
        // reused.
        Robo.await(() -> fragments.findFragmentByTag("live") != null);
        Fragment live = fragments.findFragmentByTag("live");
        // ids and tags are parallel arrays: clicking ids[i] must show the fragment tagged tags[i].
        int[] ids = {R.id.navYouDecide, R.id.navCharts, R.id.navChat, R.id.navOrders, R.id.navLive};
        String[] tags = {"you-decide", "charts", "chat", "orders", "live"};
        for (int i = 0; i < ids.length; i++) {
            String tag = tags[i];
            activity.findViewById(ids[i]).performClick();
            Robo.await(() -> fragments.findFragmentByTag(tag) != null && fragments.findFragmentByTag(tag).isVisible());
            for (String other : tags) {
                Fragment fragment = fragments.findFragmentByTag(other);
                // Every other tab is either not created yet or hidden; the assertion message names
                // the failing tag.
                assertTrue(other, other.equals(tag) || fragment == null || fragment.isHidden());
            }
        }
        // The same "live" instance after a full round of clicks, together with five fragments in
        // all, shows that each tab is created once and then reused.
        assertSame(live, fragments.findFragmentByTag("live"));
        assertEquals(5, fragments.getFragments().size());
    }

    @Test
    public void presenceOnResumeAndTabChangeWithTheSameDevice() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        String device = controller.get().deviceId;
        Robo.await(() -> StandInServer.presence.containsKey(device));
        // The first report for this device says live is 1 and gives version "1.0.9".
        assertEquals(1, StandInServer.presence.get(device).optInt("live"));
        assertEquals("1.0.9", StandInServer.presence.get(device).optString("version"));
        controller.get().findViewById(R.id.navChat).performClick();
        // Switching to the chat tab sends a new report with live set to 0.
        Robo.await(() -> StandInServer.presence.get(device).optInt("live") == 0);
        // The job is read before pause so the test can check that pausing cancels it.
        kotlinx.coroutines.Job loop = controller.get().presenceJob;
        controller.pause();
        assertTrue(loop.isCancelled());
        controller.stop().destroy();
        // After clearing presence, a brand-new activity reports again under the same device id, so
        // the id outlives one activity instance.
        StandInServer.presence.clear();
        assertEquals(device, open().deviceId);
        Robo.await(() -> StandInServer.presence.containsKey(device));
    }

    /**
     * Resets recorded dialogs so an older one is not returned, opens the main screen, sleeps for a
     * second so the background check can finish, then idles the looper. It returns the latest
     * dialog, or null if none was shown.
     */
    private static AlertDialog offered() throws InterruptedException {
        ShadowAlertDialog.reset();
        open();
        Thread.sleep(1000);
        Robo.await(() -> true);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void newerVersionIsOfferedUntilSkipped() throws Exception {
        // 1.1.0 is newer than the app's 1.0.9, so a dialog is expected.
        StandInServer.version = "1.1.0";
        AlertDialog dialog = offered();
        assertTrue(shadowOf(dialog).getMessage().toString().contains("1.1.0"));
        // The positive button starts an ACTION_VIEW intent whose download address includes the
        // offered version.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Robo.await(() -> true);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals("https://radio.example/site/downloads/ultra-1.1.0.apk", download.getDataString());
        // The negative button stores 1.1.0 as skipped in the "viva_update" preferences, so the
        // next check offers nothing for that version.
        offered().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        Robo.await(() -> true);
        assertEquals("1.1.0", context.getSharedPreferences("viva_update", 0).getString("skipped_version", null));
        assertNull(offered());
        // Clears the skip so that the nulls below come only from the version comparison.
        context.getSharedPreferences("viva_update", 0).edit().clear().apply();
        // Neither an equal version (1.0.9) nor an older one (1.0.2) brings up the dialog.
        for (String notNewer : new String[] {"1.0.9", "1.0.2"}) {
            StandInServer.version = notNewer;
            assertNull(notNewer, offered());
        }
    }
}
