/*
 * Robolectric tests of AuthActivity against the StandInServer, whose state is reset before each
 * test. Each test opens the form, fills the name and password fields through submit, clicks a
 * button and then drives the main looper with Robo.await until the activity finishes or an error
 * shows. Afterwards the server's users and tokens maps and the AuthStore preferences show what was
 * stored.
 */
package ru.ixnoria.ultra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.view.View;
import android.widget.TextView;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.auth.AuthStore;
import server.StandInServer;
import testing.Robo;

/** J1-J4: the launcher's sign-in form against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AuthActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Resets server state before each test so users and tokens from an earlier test cannot
        // leak in.
        Robo.server();
    }

    /**
     * Reads the class name of the activity that the given activity started last, as recorded by
     * Robolectric; other test classes reuse it.
     */
    static String next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static AuthActivity open() {
        // setup() runs the activity through create, start and resume, so its views are ready when
        // this returns.
        return Robolectric.buildActivity(AuthActivity.class).setup().get();
    }

    /**
     * Fills both fields and then clicks the given button id, so one helper serves both sign-in and
     * register.
     */
    private static void submit(AuthActivity activity, String name, String password, int button) {
        activity.nameInput.setText(name);
        activity.passwordInput.setText(password);
        activity.findViewById(button).performClick();
    }

    @Test
    public void startShowsFormOrGoesOnWithStoredSession() {
        // The manifest's launch intent must resolve to AuthActivity itself.
        Intent start = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(AuthActivity.class.getName(), start.getComponent().getClassName());
        AuthActivity form = open();
        assertFalse(form.isFinishing());
        assertEquals(View.VISIBLE, form.findViewById(R.id.loginBtn).getVisibility());
        // Writes a server-issued token directly under the "token" key, so the next open sees a
        // stored session, finishes at once and starts MainActivity.
        new AuthStore(context).prefs.edit().putString("token", StandInServer.issueToken("Аня")).apply();
        AuthActivity skipped = open();
        assertTrue(skipped.isFinishing());
        assertEquals(MainActivity.class.getName(), next(skipped));
    }

    @Test
    public void signInStoresSessionAndOpensMain() {
        StandInServer.User user = new StandInServer.User();
        // The user is stored under an upper-case name, but submit below sends "  иван " with
        // spaces and lower case; the test expects sign-in to succeed as "ИВАН".
        user.name = "ИВАН";
        user.password = "secret1";
        StandInServer.users.put(user.name, user);
        AuthActivity activity = open();
        // The server answers only once its lock is free, so the waiting state can be seen.
        synchronized (StandInServer.class) {
            submit(activity, "  иван ", "secret1", R.id.loginBtn);
            assertEquals(View.VISIBLE, activity.progress.getVisibility());
            // While the request is pending, the Google button is disabled.
            assertFalse(activity.findViewById(R.id.googleBtn).isEnabled());
        }
        Robo.await(activity::isFinishing);
        AuthStore store = new AuthStore(context);
        // The saved token must map to the same user on the server.
        assertEquals("ИВАН", StandInServer.tokens.get(store.getToken()));
        assertEquals("ИВАН", store.getUserId());
        assertEquals(MainActivity.class.getName(), next(activity));
    }

    @Test
    public void rulesAndRefusalShowTheirMessages() {
        AuthActivity activity = open();
        TextView error = activity.errorText;
        // " я " is a single letter once the spaces are trimmed, so it fails the length rule.
        submit(activity, " я ", "secret1", R.id.loginBtn);
        assertEquals(activity.getString(R.string.auth_name_too_short), error.getText().toString());
        // Removes the field's input filters so the 33-letter name reaches the length check instead
        // of being cut off by the field.
        activity.nameInput.setFilters(new InputFilter[0]);
        submit(activity, "Я".repeat(33), "secret1", R.id.loginBtn);
        assertEquals(activity.getString(R.string.auth_name_too_long), error.getText().toString());
        submit(activity, "Аня", "12345", R.id.loginBtn);
        assertEquals(activity.getString(R.string.auth_password_too_short), error.getText().toString());
        // After the local rule failures, progress is still hidden.
        assertEquals(View.GONE, activity.progress.getVisibility());
        submit(activity, "Аня", "wrong-password", R.id.loginBtn);
        // A wrong password passes the local rules, so the message here comes from the server's
        // answer; the test waits until it appears.
        Robo.await(() -> error.getText().toString().equals("Неверное имя или пароль"));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertTrue(activity.findViewById(R.id.loginBtn).isEnabled());
        // A refused sign-in leaves no stored session.
        assertFalse(new AuthStore(context).isLoggedIn());
    }

    @Test
    public void registerCreatesTheAccount() {
        AuthActivity activity = open();
        submit(activity, "новый", "secret1", R.id.registerBtn);
        Robo.await(activity::isFinishing);
        // The server stores the new account under the upper-cased name.
        assertEquals("secret1", StandInServer.users.get("НОВЫЙ").password);
        assertEquals("НОВЫЙ", StandInServer.tokens.get(new AuthStore(context).getToken()));
    }

    @Test
    public void googleButtonSaysNobodyIsSignedIn() {
        AuthActivity activity = open();
        activity.findViewById(R.id.googleBtn).performClick();
        assertEquals(activity.getString(R.string.google_signin_failed), activity.errorText.getText().toString());
        assertEquals(View.VISIBLE, activity.errorText.getVisibility());
    }
}
