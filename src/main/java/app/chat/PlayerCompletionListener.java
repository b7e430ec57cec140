/*
 * Releases a MediaPlayer when playback finishes, and clears ClipSearchFragment.player only if the
 * field still refers to that player.
 */
package app.chat;

import android.media.MediaPlayer;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    public final ClipSearchFragment owner;

    public PlayerCompletionListener(ClipSearchFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        ClipSearchFragment this$0 = this.owner;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        mp.release();
        // The identity check stops an older player's completion from clearing a newer player that
        // has since replaced it.
        if (this$0.player == mp) {
            this$0.player = null;
        }
    }
}
