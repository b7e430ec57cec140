package handlers;

import android.content.Intent;
import android.view.View;

import ru.ixnoria.ultra.MainActivity;
import ru.ixnoria.ultra.ProfileActivity;

/** The main screen's header clicks: 0 is the avatar tile, which opens the profile. */
public final class MainClickListener implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickListener(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, ProfileActivity.class));
    }
}
