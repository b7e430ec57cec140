package coroutines;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in for kotlinx.coroutines' launch and Job.cancel under readable names. The block runs as a
 * real coroutine on the real scope; it gets that coroutine as an m3.u_2 scope and its continuation
 * as a kotlin Continuation (V2.d_2). A null context keeps the scope's own dispatcher.
 */
public final class CoroutineLauncher {
    public static Job launch(m3.u_2 scope, CoroutineContext context, Function2 block, int mask) {
        return start(scope, context, block);
    }

    public static void cancel(Job job) {
        job.cancel(null);
    }

    /** Used by m3.x_2 as well. */
    public static Job start(m3.u_2 scope, CoroutineContext context, Function2 block) {
        return BuildersKt.launch(scope.scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (s, c) -> block.invoke(new m3.u_2(s), new Callback(c)));
    }

    /** A kotlin Continuation under the R8 name V2.d_2, handing everything on to the real one. */
    static final class Callback implements V2.d_2 {
        final Continuation<Object> real;

        Callback(Continuation<? super kotlin.Unit> real) {
            this.real = (Continuation) real;
        }

        @Override
        public CoroutineContext getContext() {
            return real.getContext();
        }

        @Override
        public void resumeWith(Object result) {
            real.resumeWith(result);
        }
    }
}
