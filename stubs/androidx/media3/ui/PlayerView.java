package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Media3's PlayerView: a plain frame that holds the player; it has no buttons to show. */
public class PlayerView extends FrameLayout {
    public p0.D_2 player;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(p0.D_2 player) {
        this.player = player;
    }

    public void setShowFastForwardButton(boolean show) {
    }

    public void setShowRewindButton(boolean show) {
    }

    public void setShowNextButton(boolean show) {
    }

    public void setShowPreviousButton(boolean show) {
    }
}
