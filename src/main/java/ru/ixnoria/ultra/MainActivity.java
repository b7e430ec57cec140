/*
 * Hosts the main screen: five tabs whose fragments are created on first selection and then only
 * shown or hidden, a header with the user's name and avatar, and a job that exists only while the
 * activity is resumed. onCreate creates the AuthStore, loads or creates a persistent device id,
 * binds the header and bottom navigation, selects "live" and starts an update check. onResume
 * refreshes the header from AuthStore and replaces presenceJob with a new LiveRefreshCoroutine;
 * onPause cancels it and sets it to null. selectTab sends a presence update on a real tab change
 * only while presenceJob is non-null, so tab switches made while paused send nothing.
 */
package ru.ixnoria.ultra;

import app.auth.AuthStore;

import app.coroutines.ItemClickListener;
import app.coroutines.LiveRefreshCoroutineKt;
import handlers.MainClickListener;
import app.coroutines.SendPresence;
import app.coroutines.UpdateCheckCoroutineKt;
import app.coroutines.LoadUserCoroutineKt;

import app.chat.ChartFragment;
import app.chat.ChatFragment;
import app.chat.ClipSearchFragment;
import app.chat.OrdersFragment;
import app.chat.PlayerFragment;

import kotlin.collections.CollectionsKt;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.H_2;

import callbacks.ActivityCallback;

import fragment.FragmentRegistry;
import fragment.TransactionOp;
import fragment.PendingTransaction;
import fragment.BaseFragment;
import fragment.FragmentHost;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

import base.HostActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import kotlin.text.StringsKt;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.Dispatchers;
import coroutines.CoroutineLauncher;



public final class MainActivity extends HostActivity {
    /**
     * Fixed tab tags in display order; selectTab walks this list, shows the tag equal to the
     * selection and hides every other fragment that already exists.
     */
    public static final List TABS;
    public AuthStore store;
    /**
     * A random UUID stored in its own preferences file, so the same id is reused on later
     * launches.
     */
    public String deviceId;
    public ShapeableImageView userAvatar;
    public TextView userName;
    /**
     * Non-null from onResume until onPause; selectTab uses that to decide whether presence may be
     * sent.
     */
    public Job presenceJob;
    /**
     * Starts as "live", so the first selectTab("live") in onCreate counts as no change.
     */
    public String selectedTab;

    public MainActivity() {
        this.selectedTab = "live";
    }

    public final void selectTab(final String s) {
        // b is true only when the tab really changes; reselecting the current tab skips the
        // presence update but still runs the fragment transaction below.
        final boolean b = Intrinsics.areEqual(this.selectedTab, s) ^ true;
        this.selectedTab = s;
        if (b && this.presenceJob != null) {
            final boolean a = Intrinsics.areEqual(s, "live");
            // The flag is true only for the "live" tab: switching from live to charts sends false,
            // and from charts back to live sends true; the work runs on the IO dispatcher.
            CoroutineLauncher.launch(H_2.d(this), Dispatchers.getIO(), new SendPresence(this, a, null), 2);
        }
        // Every add, show and hide for this call goes into one PendingTransaction that is
        // committed once at the end, so the tab switch applies as a single step.
        final FragmentRegistry q = ((FragmentHost)this.fragmentController.host).fragmentRegistry;
        Intrinsics.checkNotNullExpressionValue(q, "getSupportFragmentManager(...)");
        final PendingTransaction a_ = new PendingTransaction(q);
        for (final String s2 : (List<String>)MainActivity.TABS) {
            final BaseFragment d = q.findByTag(s2);
            final boolean a2 = Intrinsics.areEqual(s2, s);
            final FragmentRegistry q2 = a_.manager;
            if (a2) {
                // First selection of a tag creates its fragment; "live" and any tag not listed in
                // the switch fall to the default case and get a PlayerFragment.
                if (d == null) {
                    BaseFragment baseFragment = null;
                    switch (s2) {
                        case "orders": {
                            baseFragment = new OrdersFragment();
                            break;
                        }
                        case "you-decide": {
                            baseFragment = new ClipSearchFragment();
                            break;
                        }
                        case "charts": {
                            baseFragment = new ChartFragment();
                            break;
                        }
                        case "chat": {
                            baseFragment = new ChatFragment();
                            break;
                        }
                        default: {
                            baseFragment = new PlayerFragment();
                            break;
                        }
                    }
                    // Added under the tag itself, so later calls find it with findByTag and show
                    // it instead of creating another one.
                    a_.addFragment(R.id.containerId, baseFragment, s2, 1);
                }
                else {
                    final FragmentRegistry g = d.manager;
                    // A fragment owned by another registry cannot be shown through this one, so
                    // this throws instead.
                    if (g != null && g != q2) {
                        throw new IllegalStateException("Cannot show Fragment attached to a different FragmentManager. Fragment "
                                + d.toString() + " is already attached to a FragmentManager.");
                    }
                    // Within this method, op code 5 shows a fragment and op code 4 hides one,
                    // matching the show and hide messages of the two exceptions.
                    a_.addOp(new TransactionOp(5, d));
                }
            }
            else if (d != null) {
                final FragmentRegistry g2 = d.manager;
                if (g2 != null && g2 != q2) {
                    throw new IllegalStateException("Cannot hide Fragment attached to a different FragmentManager. Fragment "
                            + d.toString() + " is already attached to a FragmentManager.");
                }
                a_.addOp(new TransactionOp(4, d));
            }
        }
        // Committed once, after every tab has been visited.
        a_.commit(false);
    }

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(2131558429);
        this.store = new AuthStore(this);
        // A missing or blank id is replaced by a new random UUID and saved with apply(), which
        // writes to disk in the background while the value is used at once.
        final SharedPreferences sharedPreferences = this.getSharedPreferences("viva_device", 0);
        String s;
        if ((s = sharedPreferences.getString("id", (String)null)) == null || StringsKt.isBlank(s)) {
            s = UUID.randomUUID().toString();
            Intrinsics.checkNotNullExpressionValue(s, "toString(...)");
            sharedPreferences.edit().putString("id", s).apply();
        }
        this.deviceId = s;
        final View viewById = this.findViewById(R.id.userName);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.userName = (TextView)viewById;
        final View viewById2 = this.findViewById(R.id.userAvatar);
        Intrinsics.checkNotNullExpressionValue(viewById2, "findViewById(...)");
        this.userAvatar = (ShapeableImageView)viewById2;
        final Button button = (Button)this.findViewById(R.id.logoutBtn);
        button.setOnClickListener(new ItemClickListener(button, 0, this));
        this.findViewById(R.id.avatarTile).setOnClickListener(new MainClickListener(0, this));
        ((BottomNavigationView)this.findViewById(R.id.bottomNav)).setOnItemSelectedListener(new ActivityCallback(1, this));
        // Shows the default tab; selectedTab already equals "live" and presenceJob is still null,
        // so no presence is sent here.
        this.selectTab("live");
        // The update check is launched once for each creation of this activity, with this activity
        // passed to UpdateCheckCoroutine.
        CoroutineLauncher.launch(H_2.d(this), null, (d3.p_2) (scope, cont) -> UpdateCheckCoroutineKt.UpdateCheckCoroutine((kotlinx.coroutines.CoroutineScope) scope, this, (kotlin.coroutines.Continuation) cont), 3);
    }

    @Override
    public final void onPause() {
        // Cancelled and cleared before super.onPause, so selectTab sends no presence while the
        // activity is paused.
        final Job presenceJob = this.presenceJob;
        if (presenceJob != null) {
            CoroutineLauncher.cancel(presenceJob);
        }
        this.presenceJob = null;
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        final View viewById = this.findViewById(R.id.logoutBtn);
        final AuthStore store = this.store;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        // Logged out: the header shows a fixed string and the placeholder avatar, and the logout
        // button is set to GONE (8).
        if (!store.isLoggedIn()) {
            final TextView userName = this.userName;
            if (userName == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userName");
                throw null;
            }
            userName.setText((CharSequence)this.getString(2131886355));
            final ShapeableImageView userAvatar = this.userAvatar;
            if (userAvatar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userAvatar");
                throw null;
            }
            userAvatar.setImageResource(2131230967);
            viewById.setVisibility(8);
        }
        else {
            final TextView userName2 = this.userName;
            if (userName2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("userName");
                throw null;
            }
            final AuthStore store2 = this.store;
            if (store2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // The stored name under "name" appears at once, or "" if none is saved; the logout
            // button becomes VISIBLE (0).
            final String string = store2.prefs.getString("name", null);
            String text;
            if ((text = string) == null) {
                text = "";
            }
            userName2.setText((CharSequence)text);
            viewById.setVisibility(0);
            final AuthStore store3 = this.store;
            if (store3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // LoadUserCoroutine starts only when a token is stored; without one the header keeps
            // the stored name.
            final String b = store3.getToken();
            if (b != null) {
                CoroutineLauncher.launch(H_2.d(this), null, (d3.p_2) (scope, cont) -> LoadUserCoroutineKt.LoadUserCoroutine((kotlinx.coroutines.CoroutineScope) scope, this, b, (kotlin.coroutines.Continuation) cont), 3);
            }
        }
        // Any earlier job is cancelled before the new one is stored, so each resume replaces the
        // previous refresh job instead of adding a second one.
        final Job presenceJob = this.presenceJob;
        if (presenceJob != null) {
            CoroutineLauncher.cancel(presenceJob);
        }
        this.presenceJob = CoroutineLauncher.launch(H_2.d(this), null, (d3.p_2) (scope, cont) -> LiveRefreshCoroutineKt.LiveRefreshCoroutine((kotlinx.coroutines.CoroutineScope) scope, this, (kotlin.coroutines.Continuation) cont), 3);
    }

    static {
        // Built once when the class loads; the order here is the order selectTab walks.
        TABS = CollectionsKt.listOf(new String[] { "live", "you-decide", "charts", "chat", "orders" });
    }

    /**
     * Splits on '.' and turns each piece into an int, using 0 for any piece that is not a number:
     * "1.10.beta" gives [1, 10, 0], "2..3" gives [2, 0, 3] and "" gives [0]. The list always has
     * one entry per piece.
     */
    public static final ArrayList<Integer> parseVersionParts(final String s) {
        final Iterable d0 = StringsKt.split(s, new char[] { '.' }, false, 0);
        final ArrayList list = new ArrayList(CollectionsKt.collectionSizeOrDefault(d0, 10));
        for (final String s2 : (Iterable<String>)d0) {
            final Integer g = StringsKt.toIntOrNull(s2);
            list.add(g != null ? g : 0);
        }
        return list;
    }
}
