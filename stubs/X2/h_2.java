package X2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/**
 * Stand-in for Kotlin's SuspendLambda (R8 name X2.h_2): f is invoke, g create, j invokeSuspend.
 * The completion may be null (Kotlin runs a task's blocking body with j directly).
 */
public abstract class h_2 implements V2.d_2 {
    public final V2.d_2 completion;

    public h_2(V2.d_2 completion) {
        this.completion = completion;
    }

    public abstract V2.d_2 g(Object receiver, V2.d_2 completion);

    public abstract Object j(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        completion.resumeWith(result);
    }
}
