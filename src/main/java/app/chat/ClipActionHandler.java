/*
 * Single-argument callback that receives a Clip and acts on it according to mode. Mode 0 checks
 * that the owning ClipSearchFragment's AuthStore reports a logged-in user. If it does, it launches
 * AuthCheckJobKt.runAuthCheck for the clip; otherwise it shows a toast. Any other mode plays a
 * short audio preview for the clip's hash through the fragment's single shared player field,
 * replacing any earlier player.
 */
package app.chat;

import android.media.MediaPlayer;
import android.widget.Toast;

import java.net.URLEncoder;

import app.auth.AuthStore;
import app.viva.ApiClient;
import app.viva.Clip;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class ClipActionHandler extends Lambda<Object> implements d3.l_2 {
    /**
     * Chooses the branch in c: 0 for the login-gated action, any other value for the audio
     * preview.
     */
    public final int mode;
    public final ClipSearchFragment owner;

    public ClipActionHandler(ClipSearchFragment owner, int mode) {
        super(1);
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public Object c(Object obj) {
        ClipSearchFragment owner = this.owner;
        int mode = this.mode;
        Clip c = (Clip) obj;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(c, "clip");
                AuthStore store = owner.store;
                // store is a late-initialised field, so reaching this point before it is set
                // throws instead of continuing with null.
                if (store == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("store");
                    throw null;
                }
                if (!store.isLoggedIn()) {
                    Toast.makeText(owner.K(), 2131886120, 0).show();
                } else {
                    m3.x_2.k(androidx.lifecycle.H_2.d(owner.m()), null, (d3.p_2) (scope, cont) -> AuthCheckJobKt.runAuthCheck(owner, c, (kotlin.coroutines.Continuation) cont), 3);
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(c, "clip");
                String coverHash = c.coverHash;
                // In preview mode a clip without a hash does nothing at all.
                if (coverHash != null) {
                    MediaPlayer mediaPlayer = owner.player;
                    // The previous player is released and cleared before a new one is created, so
                    // at most one preview is held at a time.
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    owner.player = null;
                    MediaPlayer $this$apply = new MediaPlayer();
                    owner.player = $this$apply;
                    try {
                        u3.o_2 mediaType = ApiClient.jsonMediaType;
                        // The hash is URL-encoded into the query of the preview stream.
                        String streamUrl = "https://clips.example/api/?action=getAudioShort&hash=" + URLEncoder.encode(coverHash, "UTF-8");
                        $this$apply.setDataSource(streamUrl);
                        // Playback starts only once asynchronous preparation completes. The
                        // completion and error listeners release the player and clear owner.player
                        // if it still refers to this one.
                        $this$apply.setOnPreparedListener(new StartOnPreparedListener());
                        $this$apply.setOnCompletionListener(new PlayerCompletionListener(owner));
                        $this$apply.setOnErrorListener(new PlayerErrorListener(owner));
                        $this$apply.prepareAsync();
                    } catch (Exception e) {
                        $this$apply.release();
                        owner.player = null;
                        Toast.makeText(owner.K(), 2131886384, 0).show();
                    }
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
