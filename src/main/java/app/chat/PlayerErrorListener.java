/*
 * Handles a MediaPlayer error by releasing the player, clearing the fragment's player field if it
 * still refers to that player, and showing a toast.
 */
package app.chat;

import android.media.MediaPlayer;
import android.widget.Toast;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerErrorListener implements MediaPlayer.OnErrorListener {
    public final ClipSearchFragment owner;

    public PlayerErrorListener(ClipSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        ClipSearchFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        mp.release();
        if (this$0.player == mp) {
            this$0.player = null;
        }
        Toast.makeText(this$0.K(), 2131886384, 0).show();
        // Returning true marks the error as handled, so the completion listener is not called as
        // well.
        return true;
    }
}
