/*
 * Serves two roles by owner type: as a navigation listener it maps the picked item's id to a tab
 * name for MainActivity.selectTab, and as an activity result callback it starts the profile's
 * avatar upload with the picked Uri and the stored token.
 */
package callbacks;

import android.net.Uri;
import android.view.MenuItem;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.H_2;

import app.coroutines.AvatarUploadCoroutineKt;

import com.google.android.material.navigation.NavigationBarView;

import coroutines.CoroutineLauncher;

import ru.ixnoria.ultra.MainActivity;
import ru.ixnoria.ultra.ProfileActivity;
import ru.ixnoria.ultra.R;

/**
 * Callbacks of the activities, by id: 1 the main screen's navigation picks its tab, 2 the profile's
 * picked image is uploaded.
 */
public final class ActivityCallback implements NavigationBarView.OnItemSelectedListener, ActivityResultCallback<Uri> {
    public final int kind;
    public final Object owner;

    public ActivityCallback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // Ids other than the four listed, including unknown ones, fall through to "live".
        int id = item.getItemId();
        ((MainActivity) this.owner).selectTab(id == R.id.navYouDecide ? "you-decide" : id == R.id.navCharts ? "charts"
                : id == R.id.navChat ? "chat" : id == R.id.navOrders ? "orders" : "live");
        // Returning true marks the item as selected.
        return true;
    }

    @Override
    public final void onActivityResult(Uri uri) {
        ProfileActivity activity = (ProfileActivity) this.owner;
        String token = activity.store.getToken();
        // Nothing picked, or signed out: nothing to upload.
        if (uri == null || token == null) {
            return;
        }
        // Progress is shown and the avatar button disabled before the upload starts; nothing in
        // this callback undoes either.
        activity.progress.setVisibility(View.VISIBLE);
        activity.avatarButton.setEnabled(false);
        // The lambda captures the uri and the token as read when the result arrived.
        CoroutineLauncher.launch(H_2.d(activity), null, (d3.p_2) (scope, cont) -> AvatarUploadCoroutineKt.AvatarUploadCoroutine((kotlinx.coroutines.CoroutineScope) scope, activity, uri, token, (kotlin.coroutines.Continuation) cont), 3);
    }
}
