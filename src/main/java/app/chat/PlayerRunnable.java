package app.chat;

/**
 * The app's runnables merged by id: 4 is the live screen's buffering task, 18 releases the
 * player's analytics collector.
 */
public final class PlayerRunnable implements Runnable {
    public final int kind;
    public final Object owner;

    public PlayerRunnable(int i, Object obj) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 4: {
                // Still buffering 8 s after the player entered state 2: the task is no longer
                // pending, and the info panel tells the user the stream is slow.
                PlayerFragment fragment = (PlayerFragment) this.owner;
                fragment.pendingTask = null;
                PlayerFragment.showInfo(fragment, fragment.l(2131886229), fragment.l(2131886230));
                return;
            }
            default:
                ((q0.d_2) this.owner).listeners.d();
        }
    }
}
