package m3;

/** Stand-in for kotlinx.coroutines' Job (R8 name m3.A_2): holds the real job. */
public final class A_2 {
    public final kotlinx.coroutines.Job job;

    public A_2(kotlinx.coroutines.Job job) {
        this.job = job;
    }
}
