/*
 * Run as a test, it resets the server, and when the signin property is set it creates a session
 * through ApiClient and writes it into AuthStore. It then builds the manifest's launcher activity
 * from its launch intent, and if that activity finishes after starting another, builds the started
 * one instead; only one such hop is followed. After letting background work settle, it prints the
 * visible view tree depth first, two spaces of indent per level.
 */
package ru.ixnoria.ultra;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.auth.AuthStore;
import testing.Robo;

/**
 * The start command (README): starts the stand-in server, opens the manifest's launcher activity and
 * prints what the screen shows. With -Dsignin=NAME:PASSWORD it first registers that user on the server
 * and stores the session, so the main screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Robo.server();
        Context context = RuntimeEnvironment.getApplication();
        // The property defaults to empty, and only a value with a colon triggers sign-in.
        String signin = System.getProperty("signin", "");
        if (signin.contains(":")) {
            // The limit of 2 keeps any further colons in the password; "ann:a:b" gives name "ann"
            // and password "a:b".
            String[] parts = signin.split(":", 2);
            // Register is tried first; if its result is not ok, the same name and password are
            // sent to login.
            app.viva.ApiResult auth = app.viva.ApiClient.login("/api/auth/register", parts[0], parts[1]);
            if (!auth.ok) {
                auth = app.viva.ApiClient.login("/api/auth/login", parts[0], parts[1]);
            }
            S2.d_2 session = (S2.d_2) auth.data;
            // Writes two values from the session under the same "token" and "name" keys the other
            // tests use.
            new AuthStore(context).prefs.edit().putString("token", (String) session.n).putString("name", (String) session.o).apply();
        }
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // A launcher that finished and started another activity, such as AuthActivity with a
        // stored session, is replaced by that activity.
        if (next != null && activity.isFinishing()) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        // The copy is needed because activity is reassigned above, and the lambda on the next line
        // needs an effectively final variable.
        Activity shown = activity;
        Robo.await(() -> true);
        // Idles the looper, sleeps so background requests can finish, then idles again to run the
        // callbacks they posted.
        Thread.sleep(1500);
        Robo.await(() -> true);
        System.out.println("== " + shown.getClass().getSimpleName());
        print(shown.getWindow().getDecorView(), "");
    }

    private static void print(View view, String indent) {
        // Returning before the children skips the whole subtree of any view that is not visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            String hint = ((TextView) view).getHint() == null ? "" : " (" + ((TextView) view).getHint() + ")";
            // A text view is printed only if it has text or a hint, and it is marked disabled only
            // when it is clickable.
            if (text.length() > 0 || hint.length() > 0) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + text + hint
                        + (view.isClickable() && !view.isEnabled() ? " [disabled]" : ""));
            }
        } else if (view.isClickable()) {
            // Other clickable views print their content description, if any, instead of text.
            CharSequence label = view.getContentDescription();
            System.out.println(indent + view.getClass().getSimpleName() + (label == null ? "" : ": " + label)
                    + (view.isEnabled() ? "" : " [disabled]"));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
