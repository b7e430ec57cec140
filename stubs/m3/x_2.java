package m3;

import kotlin.coroutines.CoroutineContext;

/** Stand-in for kotlinx.coroutines' launch (R8 name m3.x_2.k) and Job.cancel (c). */
public final class x_2 {
    public static A_2 k(u_2 scope, CoroutineContext context, kotlin.jvm.functions.Function2 block, int mask) {
        return new A_2(coroutines.CoroutineLauncher.start(scope, context, block));
    }

    public static void c(A_2 job) {
        job.job.cancel(null);
    }
}
