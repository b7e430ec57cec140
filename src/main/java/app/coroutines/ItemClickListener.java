/*
 * On click, disables the button given at construction and launches LogoutCoroutine for the
 * activity through CoroutineLauncher.
 */
package app.coroutines;

import android.view.View;

import androidx.lifecycle.H_2;

import coroutines.CoroutineLauncher;

import ru.ixnoria.ultra.MainActivity;

/** The main screen's logout button (kind 0): disabled, then the logout runs. */
public final class ItemClickListener implements View.OnClickListener {
    public final View button;
    public final int kind;
    public final MainActivity activity;

    public ItemClickListener(View button, int kind, MainActivity activity) {
        this.button = button;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The stored button is disabled, not necessarily the clicked view, and nothing here
        // enables it again, so further taps on it start no second logout.
        this.button.setEnabled(false);
        CoroutineLauncher.launch(H_2.d(this.activity), null, (d3.p_2) (scope, cont) -> LogoutCoroutineKt.LogoutCoroutine((kotlinx.coroutines.CoroutineScope) scope, this.activity, (kotlin.coroutines.Continuation) cont), 3);
    }
}
