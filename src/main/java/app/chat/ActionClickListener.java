package app.chat;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import androidx.core.view.WindowCompat;

/**
 * The live screen's controls by index: 0 looks the stream up again, 1 votes for the current clip,
 * 2 enters the full-screen mode that PlayerFragment.x() undoes, 3 switches the sound, 4 hides the
 * info panel.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;
    public final int kind;

    public ActionClickListener(PlayerFragment playerFragment, int i) {
        this.fragment = playerFragment;
        this.kind = i;
    }

    @Override
    public final void onClick(View view) {
        PlayerFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                fragment.launchPlayerRefresh();
                return;
            case 1:
                // Disabled while the vote is sent; VoteTask enables it again only on a failure.
                view.setEnabled(false);
                VoteTaskKt.vote(fragment, fragment.orderState, (Button) view);
                return;
            case 2: {
                fragment.immersive = true;
                Activity a = fragment.k();
                View topbar = a.findViewById(2131362403);
                if (topbar != null) {
                    topbar.setVisibility(View.GONE);
                }
                View nav = a.findViewById(2131361892);
                if (nav != null) {
                    nav.setVisibility(View.GONE);
                }
                WindowCompat.setDecorFitsSystemWindows(a.getWindow(), false);
                a.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                return;
            }
            case 3:
                fragment.setSoundOn(!fragment.soundOn);
                return;
            default:
                fragment.infoPanel.setVisibility(View.GONE);
        }
    }
}
