package lambdas;

import continuations.SuspendCallback;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

/** Stand-in for Kotlin's SuspendLambda under readable names (create, invokeSuspend). */
public abstract class SuspendBlock implements SuspendCallback {
    public final SuspendCallback completion;

    public SuspendBlock(SuspendCallback completion) {
        this.completion = completion;
    }

    public abstract SuspendCallback create(Object receiver, SuspendCallback completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public CoroutineContext getContext() {
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        completion.resumeWith(result);
    }
}
