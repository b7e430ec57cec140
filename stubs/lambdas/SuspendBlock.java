package lambdas;

import continuations.SuspendCallback;

/** Stand-in for Kotlin's SuspendLambda under readable names (create, invokeSuspend): X2.h_2 under those names. */
public abstract class SuspendBlock extends X2.h_2 implements SuspendCallback {
    public SuspendBlock(SuspendCallback completion) {
        super(completion);
    }

    public abstract SuspendCallback create(Object receiver, SuspendCallback completion);

    public abstract Object invokeSuspend(Object result);

    @Override
    public final V2.d_2 g(Object receiver, V2.d_2 completion) {
        return create(receiver, (SuspendCallback) completion);
    }

    @Override
    public final Object j(Object result) {
        return invokeSuspend(result);
    }
}
