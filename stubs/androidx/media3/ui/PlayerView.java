package androidx.media3.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Media3's PlayerView: a plain frame that holds the player and the show-button flags. */
public class PlayerView extends FrameLayout {
    public p0.D_2 player;
    public boolean showFastForward = true;
    public boolean showRewind = true;
    public boolean showNext = true;
    public boolean showPrevious = true;

    public PlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlayer(p0.D_2 player) {
        this.player = player;
    }

    public void setShowFastForwardButton(boolean show) {
        showFastForward = show;
    }

    public void setShowRewindButton(boolean show) {
        showRewind = show;
    }

    public void setShowNextButton(boolean show) {
        showNext = show;
    }

    public void setShowPreviousButton(boolean show) {
        showPrevious = show;
    }
}
