/*
 * Shows the sign-in screen only when AuthStore reports no logged-in user; otherwise it forwards to
 * MainActivity and closes. onCreate binds the name, password, progress and error views and gives
 * the three buttons their own AuthClickListener. attemptSignIn reads and checks the name and
 * password, shows errors through showError, switches the screen into a loading state with
 * setLoading, and passes the values to AuthLoginCoroutine together with this activity. The view
 * fields are assigned only in onCreate, so setLoading, showError and attemptSignIn throw if they
 * run before it or after the early logged-in return.
 */
package ru.ixnoria.ultra;

import app.auth.AuthStore;

import handlers.AuthClickListener;
import app.coroutines.AuthLoginCoroutineKt;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.H_2;

import kotlin.jvm.internal.Intrinsics;

import base.HostActivity;

import kotlin.text.StringsKt;

import coroutines.CoroutineLauncher;

public final class AuthActivity extends HostActivity {
    public static final int STABILITY;
    /**
     * Created at the start of onCreate; its isLoggedIn result decides whether the layout is loaded
     * at all.
     */
    public AuthStore store;
    public ProgressBar progress;
    public TextView errorText;
    public EditText nameInput;
    public EditText passwordInput;

    static {
        STABILITY = 0;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigning and testing in one expression means a logged-in user never sees this layout;
        // finish() takes this activity off the back stack, and the return skips all view binding,
        // so the view fields stay null.
        if ((this.store = new AuthStore(this)).isLoggedIn()) {
            this.startActivity(new Intent(this, (Class)MainActivity.class));
            this.finish();
            return;
        }
        this.setContentView(2131558428);
        View nameInput = this.findViewById(R.id.nameInput);
        Intrinsics.checkNotNullExpressionValue(nameInput, "findViewById(...)");
        (this.nameInput = (EditText)nameInput).setFilters(new InputFilter[] { new InputFilter.AllCaps(), new InputFilter.LengthFilter(32) });
        View passwordInput = this.findViewById(R.id.passwordInput);
        Intrinsics.checkNotNullExpressionValue(passwordInput, "findViewById(...)");
        this.passwordInput = (EditText)passwordInput;
        View progress = this.findViewById(R.id.progress);
        Intrinsics.checkNotNullExpressionValue(progress, "findViewById(...)");
        this.progress = (ProgressBar)progress;
        View errorText = this.findViewById(R.id.errorText);
        Intrinsics.checkNotNullExpressionValue(errorText, "findViewById(...)");
        this.errorText = (TextView)errorText;
        ((Button)this.findViewById(R.id.loginBtn)).setOnClickListener((View.OnClickListener)new AuthClickListener(this, 0));
        ((Button)this.findViewById(R.id.registerBtn)).setOnClickListener((View.OnClickListener)new AuthClickListener(this, 1));
        ((Button)this.findViewById(R.id.googleBtn)).setOnClickListener((View.OnClickListener)new AuthClickListener(this, 2));
    }

    /**
     * true shows the progress bar and disables all three buttons, so a second request cannot be
     * started while one is running; false reverses both.
     */
    public final void setLoading(boolean enabled) {
        View viewById;
        if ((viewById = this.progress) == null) {
            Intrinsics.throwUninitializedPropertyAccessException("progress");
            throw null;
        }
        viewById.setVisibility(enabled ? View.VISIBLE : View.GONE);
        viewById = this.findViewById(R.id.loginBtn);
        // The parameter is reused as the button state, which is always the opposite of the
        // progress state: setLoading(true) passes false to each setEnabled.
        enabled = !enabled;
        ((View)viewById).setEnabled(enabled);
        ((View)this.findViewById(R.id.registerBtn)).setEnabled(enabled);
        ((View)this.findViewById(R.id.googleBtn)).setEnabled(enabled);
    }

    /**
     * Sets the text first and then makes the view visible; nothing in this class hides it again,
     * so a message stays on screen until other code changes it.
     */
    public final void showError(String text) {
        final TextView errorText = this.errorText;
        if (errorText == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorText");
            throw null;
        }
        errorText.setText((CharSequence)text);
        final TextView errorText2 = this.errorText;
        if (errorText2 != null) {
            errorText2.setVisibility(View.VISIBLE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("errorText");
        throw null;
    }

    /**
     * The flag b is not used here; it is forwarded unchanged to AuthLoginCoroutine.
     */
    public final void attemptSignIn(final boolean b) {
        final EditText nameInput = this.nameInput;
        if (nameInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("nameInput");
            throw null;
        }
        final Editable text = nameInput.getText();
        String s;
        if (text != null && (s = text.toString()) != null) {
            // Only the name is trimmed; the password below keeps its surrounding spaces, so "  abc
            // " counts as 7 characters.
            s = StringsKt.trim(s).toString();
        }
        else {
            s = null;
        }
        String s2;
        // A null Editable becomes "", which then fails the minimum-length check instead of causing
        // an exception.
        if ((s2 = s) == null) {
            s2 = "";
        }
        final EditText passwordInput = this.passwordInput;
        if (passwordInput == null) {
            Intrinsics.throwUninitializedPropertyAccessException("passwordInput");
            throw null;
        }
        final Editable text2 = passwordInput.getText();
        String string;
        if (text2 != null) {
            string = text2.toString();
        }
        else {
            string = null;
        }
        String s3 = string;
        if (string == null) {
            s3 = "";
        }
        // The checks run in order and stop at the first failure, so "A" with a short password
        // reports only the name error; the name is measured after trimming, so " AB " passes with
        // length 2.
        if (s2.length() < 2) {
            final String string2 = this.getString(2131886116);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
            this.showError(string2);
            return;
        }
        if (s2.length() > 32) {
            final String string3 = this.getString(2131886115);
            Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
            this.showError(string3);
            return;
        }
        // Passwords need at least 6 characters; no upper bound is checked here.
        if (s3.length() < 6) {
            final String string4 = this.getString(2131886118);
            Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
            this.showError(string4);
            return;
        }
        // Loading starts before the coroutine is launched; this method does not turn it off again.
        this.setLoading(true);
        // Copied into final locals so the lambda below can capture them.
        final String name = s2, password = s3;
        // The lambda hands AuthLoginCoroutine this activity, the flag b and the checked name and
        // password, running in the scope obtained from this activity.
        CoroutineLauncher.launch(H_2.d(this), null, (d3.p_2) (scope, cont) -> AuthLoginCoroutineKt.AuthLoginCoroutine((kotlinx.coroutines.CoroutineScope) scope, this, b, name, password, (kotlin.coroutines.Continuation) cont), 3);
    }
}
