/*
 * Shows the profile screen: for a logged-in user the name, approval status and avatar, otherwise a
 * sign-in prompt. onCreate binds the views and gives five of them a ProfileClickHandler with
 * indices 0 to 4. onResume rebuilds the screen each time it returns, storing the login state in
 * loggedIn; when a token exists it shows progress and launches LoadProfileCoroutine with this
 * activity and the token. bindProfile fills the views from a UserProfile, and
 * resolveAvatarFileName builds a file name for a picked image; both are static and take the
 * activity as a parameter. The image picker launcher is created in the constructor, before any
 * lifecycle call.
 */
package ru.ixnoria.ultra;

import app.auth.AuthStore;

import callbacks.ActivityCallback;

import imageloading.ImageLoaderProvider;
import imageloading.ImagePipeline;

import app.coroutines.LoadProfileCoroutineKt;
import app.coroutines.ProfileClickHandler;

import app.viva.UserProfile;

import kotlin.text.StringsKt;

import imagerequest.ImageRequestBuilder;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.H_2;

import androidx.activity.result.contract.ActivityResultContracts;

import com.google.android.material.imageview.ShapeableImageView;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

import base.HostActivity;

import coroutines.CoroutineLauncher;


import kotlin.io.CloseableKt;

public final class ProfileActivity extends HostActivity {
    public static final int $r8$clinit;
    /**
     * Opens the system content picker; its result is delivered to the ActivityCallback built in
     * the constructor.
     */
    public final ActivityResultLauncher pickImageLauncher;
    public TextView name;
    public TextView status;
    public ProgressBar progress;
    public ShapeableImageView avatar;
    public Button avatarButton;
    public Button signInButton;
    public Button logoutButton;
    /**
     * Snapshot of AuthStore.isLoggedIn taken on each onResume.
     */
    public boolean loggedIn;
    public AuthStore store;

    static {
        $r8$clinit = 0;
    }

    public ProfileActivity() {
        final ActivityResultContracts.GetContent contract = new ActivityResultContracts.GetContent();
        // Index 2 selects this activity's handling in the shared callback class; a GetContent
        // result is the picked Uri, or null when the user cancels.
        final ActivityCallback e = new ActivityCallback(2, this);
        // Registers the result launcher; this must happen before the activity is STARTED.
        this.pickImageLauncher = this.registerForActivityResult(contract, e);
    }

    /**
     * Returns the display name of the picked file, or a name built from its MIME type.
     */
    public static final String resolveAvatarFileName(final ProfileActivity profileActivity, final Uri uri, final String s) {
        // Asks only for the display-name column; if the query returns null, the MIME-based
        // fallback name is used.
        final Cursor query = profileActivity.getContentResolver().query(uri, new String[] { "_display_name" }, (String)null, (String[])null, (String)null);
        if (query != null) {
            String string = null;
            try {
                // Only the first row is read; an empty cursor leaves the name null.
                if (query.moveToFirst()) {
                    string = query.getString(0);
                }
            }
            catch (final Throwable t) {
                // On any failure the cursor is still closed, with a failure from close added to
                // the original one, and the original exception reaches the caller.
                try {
                    throw t;
                }
                finally {
                    CloseableKt.closeFinally(query, t);
                }
            }
            // Normal path: the cursor is closed before the name is checked.
            CloseableKt.closeFinally(query, null);
            // A blank display name counts as missing and falls through to the generated name.
            if (string != null && !StringsKt.isBlank(string)) {
                return string;
            }
        }
        // Only PNG and WebP are recognised: "image/webp" gives "avatar.webp", while any other
        // type, "image/gif" for example, gives "avatar.jpg". The MIME argument must be non-null,
        // since equals is called on it.
        return "avatar." + (s.equals("image/png") ? "png" : (s.equals("image/webp") ? "webp" : "jpg"));
    }

    /**
     * Needs the name, status and avatar fields set by onCreate; if any is still null, this throws
     * before the view is changed.
     */
    public static final void bindProfile(final ProfileActivity profileActivity, final UserProfile userProfile) {
        final TextView name = profileActivity.name;
        if (name == null) {
            Intrinsics.throwUninitializedPropertyAccessException("name");
            throw null;
        }
        // A blank profile name is replaced by the locally stored "name", or "" when nothing is
        // stored, so the name view never shows only whitespace.
        Object u = userProfile.name;
        if (StringsKt.isBlank((CharSequence)u)) {
            final AuthStore store = profileActivity.store;
            if (store == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            final String string = store.prefs.getString("name", null);
            String s;
            if ((s = string) == null) {
                s = "";
            }
            u = s;
        }
        name.setText((CharSequence)u);
        final TextView status = profileActivity.status;
        if (status == null) {
            Intrinsics.throwUninitializedPropertyAccessException("status");
            throw null;
        }
        int u2;
        Label_0233: {
            // Each of the three known status strings has its own text resource; any other value
            // falls to the default text.
            switch (userProfile.status) {
                case "rejected": {
                    u2 = 2131886352;
                    break Label_0233;
                }
                case "pending": {
                    u2 = 2131886351;
                    break Label_0233;
                }
                case "approved": {
                    u2 = 2131886347;
                    break Label_0233;
                }
                default: {
                    u2 = 2131886350;
                    break Label_0233;
                }
            }
        }
        status.setText((CharSequence)profileActivity.getString(u2));
        // avatarUrl wins whenever it is non-null, even if empty; photoUrl is used only when
        // avatarUrl is null.
        final String b = userProfile.avatarUrl;
        String avatarUrl = b;
        if (b == null) {
            avatarUrl = userProfile.photoUrl;
        }
        if (avatarUrl != null) {
            final ShapeableImageView avatar = profileActivity.avatar;
            if (avatar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avatar");
                throw null;
            }
            // The image loads into the avatar view in the background; the same drawable serves as
            // placeholder and as error image, and is set directly below when neither URL exists.
            final ImagePipeline a = ImageLoaderProvider.get(avatar.getContext());
            final ImageRequestBuilder imageRequestBuilder = new ImageRequestBuilder(avatar.getContext());
            imageRequestBuilder.data = avatarUrl;
            imageRequestBuilder.target(avatar);
            imageRequestBuilder.applyDefaults();
            imageRequestBuilder.placeholder(2131230967);
            imageRequestBuilder.error(2131230967);
            a.enqueue(imageRequestBuilder.build());
        }
        else {
            final ShapeableImageView avatar2 = profileActivity.avatar;
            if (avatar2 != null) {
                avatar2.setImageResource(2131230967);
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("avatar");
                throw null;
            }
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558430);
        // Created before the views are bound, because onResume and bindProfile both read from it.
        this.store = new AuthStore(this);
        View viewById = this.findViewById(R.id.avatar);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.avatar = (ShapeableImageView)viewById;
        viewById = this.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.name = (TextView)viewById;
        viewById = this.findViewById(R.id.status);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.status = (TextView)viewById;
        viewById = this.findViewById(2131362263);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.progress = (ProgressBar)viewById;
        viewById = this.findViewById(R.id.changeAvatar);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.avatarButton = (Button)viewById;
        viewById = this.findViewById(R.id.signInBtn);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.signInButton = (Button)viewById;
        viewById = this.findViewById(R.id.logoutBtn);
        Intrinsics.checkNotNullExpressionValue(viewById, "findViewById(...)");
        this.logoutButton = (Button)viewById;
        // The index tells ProfileClickHandler which view was tapped: 0 close, 1 change-avatar
        // button, 2 avatar image, 3 sign-in, 4 logout.
        this.findViewById(R.id.closeBtn).setOnClickListener((View.OnClickListener)new ProfileClickHandler(this, 0));
        // viewById is reused here, so each field is read back and null-checked before its listener
        // is attached.
        viewById = this.avatarButton;
        if (viewById == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarButton");
            throw null;
        }
        viewById.setOnClickListener((View.OnClickListener)new ProfileClickHandler(this, 1));
        viewById = this.avatar;
        if (viewById == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatar");
            throw null;
        }
        viewById.setOnClickListener((View.OnClickListener)new ProfileClickHandler(this, 2));
        viewById = this.signInButton;
        if (viewById == null) {
            Intrinsics.throwUninitializedPropertyAccessException("signInButton");
            throw null;
        }
        viewById.setOnClickListener((View.OnClickListener)new ProfileClickHandler(this, 3));
        viewById = this.logoutButton;
        if (viewById != null) {
            viewById.setOnClickListener((View.OnClickListener)new ProfileClickHandler(this, 4));
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("logoutButton");
            throw null;
        }
    }

    @Override
    public final void onResume() {
        // Runs on every return to the screen, so a sign-in or sign-out made elsewhere shows up
        // here.
        super.onResume();
        final AuthStore store = this.store;
        if (store == null) {
            Intrinsics.throwUninitializedPropertyAccessException("store");
            throw null;
        }
        final boolean v = store.isLoggedIn();
        this.loggedIn = v;
        // Logged out: fixed name and status text and the placeholder avatar; change-avatar and
        // logout are set to GONE (8) and sign-in to VISIBLE (0).
        if (!v) {
            final TextView name = this.name;
            if (name == null) {
                Intrinsics.throwUninitializedPropertyAccessException("name");
                throw null;
            }
            name.setText((CharSequence)this.getString(2131886355));
            final TextView status = this.status;
            if (status == null) {
                Intrinsics.throwUninitializedPropertyAccessException("status");
                throw null;
            }
            status.setText((CharSequence)this.getString(2131886356));
            final ShapeableImageView avatar = this.avatar;
            if (avatar == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avatar");
                throw null;
            }
            avatar.setImageResource(2131230967);
            final Button avatarButton = this.avatarButton;
            if (avatarButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avatarButton");
                throw null;
            }
            avatarButton.setVisibility(8);
            final Button logoutButton = this.logoutButton;
            if (logoutButton == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logoutButton");
                throw null;
            }
            logoutButton.setVisibility(8);
            final Button signInButton = this.signInButton;
            if (signInButton != null) {
                signInButton.setVisibility(0);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("signInButton");
            throw null;
        }
        else {
            final TextView name2 = this.name;
            if (name2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("name");
                throw null;
            }
            final AuthStore store2 = this.store;
            if (store2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // The stored name appears at once, or "" if none is saved, before any profile data
            // arrives.
            final String string = store2.prefs.getString("name", null);
            String text;
            if ((text = string) == null) {
                text = "";
            }
            name2.setText((CharSequence)text);
            final Button avatarButton2 = this.avatarButton;
            if (avatarButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("avatarButton");
                throw null;
            }
            avatarButton2.setVisibility(0);
            final Button signInButton2 = this.signInButton;
            if (signInButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("signInButton");
                throw null;
            }
            signInButton2.setVisibility(8);
            final Button logoutButton2 = this.logoutButton;
            if (logoutButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("logoutButton");
                throw null;
            }
            logoutButton2.setVisibility(0);
            final AuthStore store3 = this.store;
            if (store3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("store");
                throw null;
            }
            // Without a token the logged-in layout shows only the stored name; the status text and
            // avatar keep whatever they showed before.
            final String b = store3.getToken();
            if (b != null) {
                final ProgressBar progress = this.progress;
                if (progress == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("progress");
                    throw null;
                }
                // Progress becomes visible just before the load is launched.
                progress.setVisibility(0);
                // A new profile load starts on every resume while a token exists.
                CoroutineLauncher.launch(H_2.d(this), null, (d3.p_2) (scope, cont) -> LoadProfileCoroutineKt.LoadProfileCoroutine((kotlinx.coroutines.CoroutineScope) scope, this, b, (kotlin.coroutines.Continuation) cont), 3);
            }
            return;
        }
    }
}
