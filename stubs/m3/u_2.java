package m3;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/** Stand-in for kotlinx.coroutines' CoroutineScope (R8 name m3.u_2); it is one, over a real scope. */
public class u_2 implements CoroutineScope {
    public final CoroutineScope scope;

    public u_2(CoroutineScope scope) {
        this.scope = scope;
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return scope.getCoroutineContext();
    }
}
