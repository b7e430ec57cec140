/*
 * Starts playback as soon as an asynchronously prepared MediaPlayer reports that it is ready.
 */
package app.chat;

import android.media.MediaPlayer;

public final class StartOnPreparedListener implements MediaPlayer.OnPreparedListener {
    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
