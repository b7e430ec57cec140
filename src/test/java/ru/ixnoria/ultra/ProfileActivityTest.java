/*
 * Robolectric tests of ProfileActivity against the StandInServer: the signed-in and signed-out
 * views, logout, and avatar upload. open waits until the progress view is gone, meaning the
 * profile load has finished. pick goes through the whole avatar flow: it clicks the button, checks
 * the content request, registers image bytes for the URI, delivers the result, and returns the
 * toast text once a new toast appears.
 */
package ru.ixnoria.ultra;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;

import app.auth.AuthStore;
import server.StandInServer;
import testing.Robo;

/** J9, J10: the profile screen and the avatar upload. */
@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        Robo.server();
    }

    private static ProfileActivity open() {
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        // Returns only after the profile load has finished, so tests read final values and not a
        // loading state.
        Robo.await(() -> activity.progress.getVisibility() == View.GONE);
        return activity;
    }

    @Test
    public void signedInShowsTheServersProfileAndCloses() {
        // The stored local name differs from the server's, so the name check below proves the
        // screen shows the server's answer.
        MainActivityTest.signIn("старое имя");
        ProfileActivity activity = open();
        Robo.await(() -> activity.avatar.getDrawable() instanceof BitmapDrawable);
        assertEquals(MainActivityTest.DJ, activity.name.getText().toString());
        assertEquals(activity.getString(R.string.avatar_status_approved), activity.status.getText().toString());
        assertEquals(View.GONE, activity.signInButton.getVisibility());
        assertEquals(View.VISIBLE, activity.avatarButton.getVisibility());
        activity.findViewById(R.id.closeBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void signedOutShowsPlaceholdersAndOnlySignIn() {
        ProfileActivity activity = open();
        assertEquals(activity.getString(R.string.guest_name), activity.name.getText().toString());
        assertEquals(activity.getString(R.string.profile_signed_out), activity.status.getText().toString());
        assertEquals(View.GONE, activity.avatarButton.getVisibility());
        assertEquals(View.GONE, activity.logoutButton.getVisibility());
        // Signed out, the sign-in button finishes the profile and opens AuthActivity.
        activity.signInButton.performClick();
        assertTrue(activity.isFinishing());
        assertEquals(AuthActivity.class.getName(), AuthActivityTest.next(activity));
    }

    @Test
    public void logoutRevokesTheTokenAndOpensAuth() {
        String token = MainActivityTest.signIn(MainActivityTest.DJ);
        ProfileActivity activity = open();
        activity.logoutButton.performClick();
        Robo.await(activity::isFinishing);
        assertFalse(StandInServer.tokens.containsKey(token));
        assertFalse(new AuthStore(context).isLoggedIn());
        assertEquals(AuthActivity.class.getName(), AuthActivityTest.next(activity));
    }

    /** Picks the image at uri (bytes, or nothing readable when null) and waits for the upload to end. */
    private static String pick(ProfileActivity activity, String uri, byte[] bytes) {
        // The avatar button must start a GET_CONTENT request for images; Robolectric records it
        // instead of opening a picker.
        activity.avatarButton.performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        assertEquals("image/*", request.getType());
        // When bytes is null nothing is registered, so the URI cannot be read.
        if (bytes != null) {
            shadowOf(activity.getContentResolver()).registerInputStream(Uri.parse(uri), new ByteArrayInputStream(bytes));
        }
        // Counts toasts before the result so the wait below ends on a new toast and not on an old
        // one.
        int shown = ShadowToast.shownToastCount();
        // Delivers the picked URI back to the activity as if the picker had returned RESULT_OK.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.parse(uri)));
        Robo.await(() -> ShadowToast.shownToastCount() > shown);
        // Whatever the outcome, the button is enabled again and progress is hidden once the toast
        // appears.
        assertTrue(activity.avatarButton.isEnabled());
        assertEquals(View.GONE, activity.progress.getVisibility());
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void pickedImageIsUploadedAndTheAnswerShown() {
        MainActivityTest.signIn(MainActivityTest.DJ);
        ProfileActivity activity = open();
        byte[] image = "picked image bytes".getBytes();
        // The toast shows the server's reply, and the status changes to pending.
        assertEquals("Аватар отправлен на модерацию", pick(activity, "content://pictures/1", image));
        assertEquals(activity.getString(R.string.avatar_status_pending), activity.status.getText().toString());
        // The server files the upload under the user's pending key; the bytes arrive unchanged and
        // are typed image/jpeg.
        StandInServer.Blob stored = StandInServer.avatars.get(StandInServer.users.get(MainActivityTest.DJ).pending);
        assertArrayEquals(image, stored.bytes());
        assertEquals("image/jpeg", stored.type());
    }

    @Test
    public void tooLargeUnreadableOrRefusedImagesSaySo() {
        String token = MainActivityTest.signIn(MainActivityTest.DJ);
        ProfileActivity activity = open();
        // The avatar count is recorded first, to show that none of the three failures below stores
        // anything.
        int stored = StandInServer.avatars.size();
        // 3 * 1024 * 1024 + 1 = 3,145,729 bytes is rejected as too large.
        assertEquals(activity.getString(R.string.avatar_too_large), pick(activity, "content://pictures/2", new byte[3 * 1024 * 1024 + 1]));
        // An unreadable URI gives the generic upload error.
        assertEquals(activity.getString(R.string.avatar_upload_error), pick(activity, "content://pictures/3", null));
        // Revoking the token on the server makes it refuse the upload; the toast then shows the
        // server's TOKEN text.
        StandInServer.tokens.remove(token);
        assertEquals(StandInServer.TOKEN, pick(activity, "content://pictures/4", new byte[10]));
        assertEquals(stored, StandInServer.avatars.size());
    }
}
