package coroutines;

/** Stand-in for kotlinx.coroutines' Job under a readable name: holds the real job. */
public final class InputActionListener {
    public final kotlinx.coroutines.Job job;

    public InputActionListener(kotlinx.coroutines.Job job) {
        this.job = job;
    }
}
