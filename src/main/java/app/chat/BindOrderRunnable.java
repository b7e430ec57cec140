package app.chat;

import app.viva.ClipVote;
import app.viva.LiveNow;

/**
 * The app's runnables merged by id; the code uses id 1: on the UI thread, the live screen keeps
 * the clip vote and shows the now-playing and the vote button.
 */
public final class BindOrderRunnable implements Runnable {
    public final Object owner;
    public final Object first;
    public final Object second;

    public BindOrderRunnable(Object obj, Object obj2, Object obj3, int i) {
        this.owner = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void run() {
        PlayerFragment fragment = (PlayerFragment) this.owner;
        ClipVote clip = (ClipVote) this.first;
        fragment.orderState = clip;
        fragment.bindOrder((LiveNow) this.second, clip);
    }
}
