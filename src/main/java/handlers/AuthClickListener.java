package handlers;

import android.view.View;

import ru.ixnoria.ultra.AuthActivity;
import ru.ixnoria.ultra.R;

import signin.GoogleSignIn;

/** The sign-in screen's buttons: 0 signs in, 1 registers, 2 is the Google button. */
public final class AuthClickListener implements View.OnClickListener {
    public final AuthActivity activity;
    public final int kind;

    public AuthClickListener(AuthActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.attemptSignIn(false);
                return;
            case 1:
                this.activity.attemptSignIn(true);
                return;
            default:
                // No account comes back from the sign-in service, so the screen says so.
                if (GoogleSignIn.getLastSignedInAccount(this.activity) == null) {
                    this.activity.showError(this.activity.getString(R.string.google_signin_failed));
                }
        }
    }
}
